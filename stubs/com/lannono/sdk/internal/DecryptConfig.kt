package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's challenge configuration (vendor code that can't be had): TransactionHandler names
 * the type only.
 */
class DecryptConfig
