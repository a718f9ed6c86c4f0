/*
 * Holds a fixed-capacity stack of ints in an array, with count marking the next free slot. push
 * stores a value only while room is left. pop and clear reset vacated slots to 0, so equals and
 * hashCode can compare whole arrays. The checks go through requireUnlessFast, which skips them
 * once the app is known to be non-debuggable.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo

/**
 * OTP stack with support for a dynamic number of digits.
 */
internal class IntStack(capacity: Int) : DigitStack {

    @JvmField
    var count: Int = 0

    @JvmField
    var capacity: Int = checkSize(capacity)

    override fun maxSize(): Int = capacity

    override fun size(): Int = count

    override fun isFull(): Boolean = count == capacity

    override fun isEmpty(): Boolean = count == 0

    /**
     * When the stack is full the value is dropped without error. For example, with capacity 3,
     * pushing 5, 8, 2 and 9 leaves elements [5, 8, 2] and count 3.
     */
    override fun push(value: Int) {
        val i = count
        if (i != capacity) {
            elements[i] = value
            count = i + 1
        }
    }

    override fun get(index: Int): Int {
        requireUnlessFast(index >= 0) { "Required precondition is false" }
        requireUnlessFast(index < capacity) { "Required precondition is false" }
        requireUnlessFast(index < count) { "Required precondition is false" }

        return elements[index]
    }

    override fun pop() {
        requireUnlessFast(count > 0) { "Required precondition is false" }
        // Decrements first, then clears the old top. For example, count 2 with [7, 3] becomes
        // count 1 with [7, 0].
        elements[--count] = 0
    }

    override fun clear() {
        while (count > 0) {
            pop()
        }
    }

    /**
     * Stack's array
     */
    @JvmField
    var elements: IntArray = IntArray(capacity)


    /**
     * Two stacks holding the same pushed values compare equal because popped slots are reset to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntStack) return false

        if (capacity != other.capacity) return false
        if (count != other.count) return false
        if (!elements.contentEquals(other.elements)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elements.contentHashCode()
        result = 31 * result + capacity
        result = 31 * result + count
        return result
    }

    companion object {
        private fun checkSize(size: Int) = size.apply {
            requireUnlessFast(size > 0) { "OTP size has to be greater than 0" }
        }

        // Checks the condition unless the app is known not to be debuggable
        private inline fun requireUnlessFast(condition: Boolean, lazyMessage: () -> Any) {
            val applicationInfo = AppInfoHolder.applicationInfo
            // Returning early here also means lazyMessage is never evaluated.
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                return
            }
            if (!condition) {
                throw AssertionError(lazyMessage())
            }
        }
    }

}
