package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge handler type (vendor code that can't be had): TransactionHandler names
 * the type; the call-status collector (getRequirementsCombination) clears its cached state through it.
 */
interface ChallengeHandler {
    fun clear()
}
