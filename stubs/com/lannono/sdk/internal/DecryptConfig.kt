package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge configuration (vendor code that can't be had): TransactionHandler names
 * the type; the call-status collector (getRequirementsCombination) puts the call status it read into it.
 */
class DecryptConfig {
    internal var callStatus: RequirementType? = null
        private set

    internal fun getAuthenticatorChallengeData(callStatus: RequirementType) {
        this.callStatus = callStatus
    }
}
