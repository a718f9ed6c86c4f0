/*
 * Fills an argument Bundle for a payment challenge. It stores the request info as a parcelable,
 * then the same mechanism type, requirement data and behavior flag keys that FullAuthArgs,
 * TransactionArgs and UiDataArgs write. So a reader can use those three keys whichever builder
 * filled the bundle.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.internal.AuthenticatorRequirementData
import com.lannono.sdk.internal.ParcelableRequestInfo
import com.lannono.sdk.internal.RequirementData

internal class PaymentDataArgs(
    private val parcelableRequestInfo: ParcelableRequestInfo,
    private val fragment: ExternalAuthFragment,
    private val authenticatorRequirementData: AuthenticatorRequirementData,
    private val requirementData: RequirementData,
    private val behaviorRecordingEnabled: Boolean
) : (Bundle) -> Unit {
    fun putArguments(bundle: Bundle) = bundle.run {
        putParcelable("PAYMENT_DATA", parcelableRequestInfo)
        // The string comes from the fragment, computed from the authenticator requirement data
        // when the arguments are written.
        putString("MECHANISM_TYPE_KEY", fragment.mechanismType(authenticatorRequirementData))
        putParcelable("REQUIREMENT_DATA_KEY", requirementData)
        putBoolean("BEHAVIOR_RECORDING_ENABLED", behaviorRecordingEnabled)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}
