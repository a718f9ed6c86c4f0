/*
 * Runs a Feistel network over two 32-bit halves, using caller-supplied subkeys and four S-boxes,
 * and writes the result into a two-element output array.
 */
package com.lannono.sdk.internal;

// Feistel block transform; the subkey array is reversed while decrypting.
public final class FeistelCipher {
    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; ++i) {
            int swap = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = swap;
        }

    }

    /**
     * The rounds read subkeys[0] through subkeys[rounds - 1] and the end reads the last two
     * entries, so rounds + 2 keys keep these apart. Decryption reverses the caller's array in
     * place and restores it before returning.
     */
    public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        if (!encrypt) {
            reverse(subkeys);
        }

        for (int round = 0; round < rounds; ++round) {
            int mixed = left ^ subkeys[round];
            left = right ^ roundFunction(mixed, sBoxes);
            right = mixed;
        }

        left ^= subkeys[subkeys.length - 2];
        right ^= subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }

        // The halves are written swapped to undo the exchange made by the last round.
        output[0] = right;
        output[1] = left;
    }

    /**
     * Each S-box needs 256 entries, indexed by one byte of value from high to low. Operator
     * precedence makes this ((S0 + S1) ^ S2) + S3, with int wraparound.
     */
    private static int roundFunction(int value, int[][] sBoxes) {
        return (sBoxes[0][value >>> 24] + sBoxes[1][value >>> 16 & 255] ^ sBoxes[2][value >>> 8 & 255])
                + sBoxes[3][value & 255];
    }
}
