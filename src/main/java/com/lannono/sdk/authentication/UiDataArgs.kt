/*
 * Fills an argument Bundle with the whole AuthUiData as a parcelable and the shared mechanism
 * type, requirement data and behavior recording keys. Invoking the object runs putArguments.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.internal.AuthenticatorRequirementData
import com.lannono.sdk.internal.RequirementData

internal class UiDataArgs(
    private val data: AuthUiData,
    private val fragment: ExternalAuthFragment,
    private val authenticatorRequirementData: AuthenticatorRequirementData,
    private val requirementData: RequirementData,
    private val behaviorRecordingEnabled: Boolean
) : (Bundle) -> Unit {
    fun putArguments(bundle: Bundle) = bundle.run {
        putParcelable("AUTHENTICATOR_UI_DATA_KEY", data)
        // The mechanism type comes from the fragment, computed from the authenticator requirement
        // data on each write.
        putString("MECHANISM_TYPE_KEY", fragment.mechanismType(this@UiDataArgs.authenticatorRequirementData))
        putParcelable("REQUIREMENT_DATA_KEY", requirementData)
        putBoolean("BEHAVIOR_RECORDING_ENABLED", behaviorRecordingEnabled)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}
