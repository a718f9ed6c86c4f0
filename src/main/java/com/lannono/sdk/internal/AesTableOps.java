package com.lannono.sdk.internal;

/**
 * Helpers working on 32-bit words with pre-computed lookup tables.
 */
public final class AesTableOps {
    public int blockWords;
    public int keyWords;
    public int roundCount;

    /**
     * Swaps ends toward the middle; an odd length leaves the centre element in place, and empty or
     * single-element arrays are unchanged.
     */
    public static void reverseInPlace(final int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            final int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    /**
     * Word transformation with four pre-computed lookup tables, one per byte of the word:
     * ((T0[b0] + T1[b1]) ^ T2[b2]) + T3[b3]
     */
    public static int transformWord(final int word) {
        // Each byte indexes its own table; the mask keeps every index in 0 to 255. For example,
        // word 0x01020304 reads T0[1], T1[2], T2[3], T3[4]. Int addition wraps on overflow.
        int newWord = SubstitutionTables.DEFAULT.boxes[0][(word >>> 24) & 0xFF] + SubstitutionTables.DEFAULT.boxes[1][(word >>> 16) & 0xFF];
        newWord ^= SubstitutionTables.DEFAULT.boxes[2][(word >>> 8) & 0xFF];
        newWord += SubstitutionTables.DEFAULT.boxes[3][word & 0xFF];
        return newWord;
    }
}
