/*
 * Tracks the digits entered for a PIN of fixed size, stored in a DataHolder. Digits are added
 * until the size is reached. Range and fullness checks throw AssertionError only under the
 * conditions checkPrecondition describes; otherwise they pass silently.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo

/**
 * @param linking store of the picked digits
 * @param pinSize size of the pin
 */
class PinModel(
    @JvmField val linking: DataHolder,
    private val pinSize: Int
) : PinInput {
    init {
        checkPrecondition(pinSize > 0, "PIN size has to be greater than 0")
    }

    override fun getPinSize(): Int = pinSize

    override fun getCurrentLength(): Int = linking.size()

    /**
     * A digit that arrives when the PIN already has pinSize digits is ignored, so with pinSize 4 a
     * fifth call still leaves four.
     */
    override fun updateLength(digit: Int) {
        if (linking.size() != pinSize)
            linking.add(digit)
    }

    /**
     * The index must be below both pinSize and the number of digits entered; the result is 0 in
     * every case.
     */
    override fun checkRange(index: Int): Int {
        checkPrecondition(index >= 0)
        checkPrecondition(index < pinSize)
        checkPrecondition(index < linking.size())
        return 0
    }

    override fun reset() {
        linking.remove()
    }

    fun isFull(): Boolean {
        // Asserts that the PIN is full, then returns the holder's allValues result.
        checkPrecondition(linking.size() == pinSize)
        return linking.allValues()
    }

    override fun isAtPinSize(): Boolean {
        return linking.size() == pinSize
    }

    /**
     * @return true if no digit was picked
     */
    override fun isEmpty(): Boolean {
        return linking.size() == 0
    }

    override fun clearIfPositive() {
        checkPrecondition(linking.size() > 0)
        linking.clear()
    }

    fun hasValues(): Boolean {
        checkPrecondition(linking.size() == pinSize)
        return linking.hasValues()
    }

    // Only enforced when the app info is missing or the app is debuggable
    private fun checkPrecondition(value: Boolean, lazyMessage: String = "Required precondition is false") {
        val applicationInfo = AppInfoHolder.applicationInfo
        if ((applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !value) {
            throw AssertionError(lazyMessage)
        }
    }
}
