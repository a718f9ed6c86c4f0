package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's sink of a check's result (vendor code that can't be had).
 */
interface StateSink {
    fun setResult(result: BooleanValue)
}
