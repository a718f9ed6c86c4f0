package com.lannono.sdk.internal

class IntPair(
    val first: Int,
    val second: Int
) {
    /**
     * flag is left out of equals and hashCode, so pairs that differ only in flag compare equal.
     */
    var flag = false

    /** The pattern grid's names for the pair (PatternView, PatternDotSelector): its row and column, the flag its check mark. */
    val row get() = first
    val column get() = second
    var isChecked: Boolean
        get() = flag
        set(value) { flag = value }

    /** A dot off the grid stands for no cell, and gets no line drawn to it. */
    val isPlaceholder get() = first < 0 || second < 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as IntPair

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first
        // Example: (1, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + second
        return result
    }

    companion object Factory {
        @Synchronized
        fun create(first: Int, second: Int): IntPair {
            return IntPair(first, second)
        }
    }

}

/** The pattern screen's dot: a cell of the grid by row and column. */
typealias PatternDot = IntPair
