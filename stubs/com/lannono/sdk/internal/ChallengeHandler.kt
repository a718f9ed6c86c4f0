package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge handler type (vendor code that can't be had): TransactionHandler names
 * the type; the call-status collector (getRequirementsCombination) clears its cached state through it.
 * The hub (buttonsToHide) names the same type getTransactionId: it hands a getRequirementsCombination out as one.
 * Java sees no typealias, so the interface carries the hub's name and ChallengeHandler is its alias.
 */
interface getTransactionId {
    fun clear()
}

typealias ChallengeHandler = getTransactionId
