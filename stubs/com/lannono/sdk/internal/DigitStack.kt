package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's one-time-code digit stack (vendor code that can't be had): the
 * members IntStack implements.
 */
internal interface DigitStack {
    fun maxSize(): Int
    fun size(): Int
    fun isFull(): Boolean
    fun isEmpty(): Boolean
    fun push(value: Int)
    fun get(index: Int): Int
    fun pop()
    fun clear()
}
