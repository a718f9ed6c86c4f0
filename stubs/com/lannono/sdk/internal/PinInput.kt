package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's PIN entry model (vendor code that can't be had): the members PinModel implements.
 */
interface PinInput {
    fun getPinSize(): Int

    fun getCurrentLength(): Int

    fun updateLength(digit: Int)

    fun checkRange(index: Int): Int

    fun reset()

    fun isAtPinSize(): Boolean

    fun isEmpty(): Boolean

    fun clearIfPositive()
}
