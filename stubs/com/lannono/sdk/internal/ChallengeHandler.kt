package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge handler type (vendor code that can't be had): TransactionHandler names
 * the type only.
 */
interface ChallengeHandler
