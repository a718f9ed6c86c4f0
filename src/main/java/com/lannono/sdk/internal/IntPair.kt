package com.lannono.sdk.internal

internal class IntPair(
    val first: Int,
    val second: Int
) {
    /**
     * flag is left out of equals and hashCode, so pairs that differ only in flag compare equal.
     */
    var flag = false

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
