package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge configuration (vendor code that can't be had): TransactionHandler names
 * the type; the call-status collector (getRequirementsCombination) puts the call status it read into it.
 */
class DecryptConfig {
    internal var callStatus: RequirementType? = null
        private set

    /** The device data the policy flow (AuthFlow) collected for the challenge. */
    internal var deviceData: ChallengeSession? = null
        private set

    internal fun getDisplayName(deviceData: ChallengeSession): DecryptConfig {
        this.deviceData = deviceData
        return this
    }

    internal fun getAuthenticatorChallengeData(callStatus: RequirementType) {
        this.callStatus = callStatus
    }
}
