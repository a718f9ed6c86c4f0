package com.lannono.sdk.internal

class CharShuffler {
    @JvmField
    var first: Int = 0

    @JvmField
    var second: Int = 0

    companion object {

        // Chars whose bit in l equals flag fill the first four slots; the others fill
        // the slots from index 4 on and spill into the front once the tail is full.
        @JvmStatic
        fun permuteChars(l: Long, cs: CharArray, flag: Int): CharArray {
            val len: Int = cs.size
            val result: CharArray = CharArray(len)
            var k: Int = 0
            var j: Int = 4
            // Example with 6 chars, flag 1 and l = 0b000011: chars 0 and 1 go to slots 0 and 1,
            // chars 2 and 3 to slots 4 and 5, and chars 4 and 5 to slots 2 and 3.
            for (i1 in cs.indices) {
                // Long shifts use only the low six bits of the count, so index 64 reads bit 0
                // again.
                val bit: Long = (l ushr i1) and 1L
                if (bit == flag.toLong() && k < 4) {
                    result[k] = cs[i1]
                } else if (j < len) {
                    result[j] = cs[i1]
                    j++
                    continue
                } else {
                    result[k] = cs[i1]
                }
                k++
            }
            return result
        }
    }
}
