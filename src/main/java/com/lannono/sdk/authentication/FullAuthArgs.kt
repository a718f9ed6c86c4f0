/*
 * Fills an argument Bundle with the challenge configuration, mechanism type, requirement data and
 * behavior recording flag. As a (Bundle) -> Unit, invoking it runs putArguments on that bundle.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.internal.AuthenticatorRequirementData
import com.lannono.sdk.internal.ChallengeConfiguration
import com.lannono.sdk.internal.RequirementData

internal class FullAuthArgs(
    private val configuration: ChallengeConfiguration,
    private val fragment: ExternalAuthFragment,
    private val authenticatorRequirementData: AuthenticatorRequirementData,
    private val requirementData: RequirementData,
    private val behaviorRecordingEnabled: Boolean
) : (Bundle) -> Unit {

    fun putArguments(bundle: Bundle) = bundle.run {
        putParcelable("CONFIGURATION_KEY", configuration)
        // The mechanism type is asked of the fragment each time arguments are written, not stored
        // at construction.
        putString("MECHANISM_TYPE_KEY", fragment.mechanismType(this@FullAuthArgs.authenticatorRequirementData))
        putParcelable("REQUIREMENT_DATA_KEY", requirementData)
        putBoolean("BEHAVIOR_RECORDING_ENABLED", behaviorRecordingEnabled)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}
