/*
 * Fills an argument Bundle for a transaction screen. It stores the title and description of the
 * AuthUiData as two strings, where UiDataArgs stores the whole object as one parcelable. It also
 * adds the shared mechanism type, requirement data and behavior flag keys.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.internal.AuthenticatorRequirementData
import com.lannono.sdk.internal.RequirementData

internal class TransactionArgs(
    private val data: AuthUiData,
    private val fragment: ExternalAuthFragment,
    private val authenticatorRequirementData: AuthenticatorRequirementData,
    private val requirementData: RequirementData,
    private val behaviorRecordingEnabled: Boolean
) : (Bundle) -> Unit {
    fun putArguments(bundle: Bundle) = bundle.run {
        putString("TRANSACTION_TITLE", data.title)
        putString("TRANSACTION_DESCRIPTION", data.description)
        // The fragment derives this string from the authenticator requirement data at write time.
        putString("MECHANISM_TYPE_KEY", fragment.mechanismType(authenticatorRequirementData))
        putParcelable("REQUIREMENT_DATA_KEY", requirementData)
        putBoolean("BEHAVIOR_RECORDING_ENABLED", behaviorRecordingEnabled)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}
