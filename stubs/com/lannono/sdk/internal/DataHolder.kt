package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's store of picked PIN digits (vendor code that can't be had): the members PinModel
 * calls.
 */
interface DataHolder {
    fun size(): Int

    fun add(digit: Int)

    fun remove()

    fun clear()

    fun allValues(): Boolean

    fun hasValues(): Boolean
}
