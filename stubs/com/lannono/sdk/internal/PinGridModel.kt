package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's PIN grid data source (vendor code that can't be had): the members PinGrid reads, the
 * grid's size, how many digits are entered and the digit at a position, and those the PIN presenter enters digits by.
 */
interface PinGridModel {
    fun count(): Int
    fun currentLength(): Int
    fun digitAt(index: Int): Int
    fun add(digit: Int)
    fun removeLast()
    fun clear()
}
