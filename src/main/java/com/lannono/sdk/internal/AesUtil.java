/*
 * Builds AES lookup tables once in a static initialiser, then uses them to expand a 16-byte key
 * into the decryption round keys of the equivalent inverse cipher. Class initialisation completes
 * before expandKey can run, so its tables are always filled when it reads them. A separate helper
 * splits an int into two-bit groups.
 */
package com.lannono.sdk.internal;

public final class AesUtil {

    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    /**
     * Each word packs 0e, 09, 0d and 0b times a byte and is stored at that byte's S-box value; TE1
     * to TE3 hold the same word rotated right by 8, 16 and 24 bits.
     */
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    /**
     * Holds ten constants in the top byte, so asking expandKey for more than ten rounds throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] RCON = new int[10];

    static {
        byte b = 1, bInv = 1;
        // Multiplying b by 3, a field generator, visits every nonzero byte, and dividing bInv by 3
        // keeps it the inverse of b; the loop ends when b returns to 1 after 255 steps.
        do {
            // Multiply b by 3
            b = (byte)((b & 0x80) != 0 ? b << 1 ^ b ^ 0x1b : (b << 1 ^ b));

            // Divide bInv by 3
            bInv ^= bInv << 1;
            bInv ^= bInv << 2;
            bInv ^= bInv << 4;
            bInv ^= (bInv & 0x80) != 0 ? 0x09 : 0;

            // Affine transformation of the multiplicative inverse
            int x = bInv & 0xff;
            // The byte cast keeps the low 8 bits, so each shift pair acts as an 8-bit rotation.
            SBOX[b & 0xff] = (byte)(bInv ^ 0x63 ^ (x << 1 | x >> 7) ^ (x << 2 | x >> 6) ^ (x << 3 | x >> 5) ^ (x >> 4 | x << 4));

            if ((b & 0xff) == 1)
                break;   // Terminate loop when generator (b) reaches 1
        } while (true);

        // Invert and store in the INV_SBOX array
        SBOX[0] = 0x63;
        // Zero has no inverse and is never reached by the loop, hence the fixed 0x63 set just
        // above.
        for (int i = 0; i <= 255; i++)
            INV_SBOX[SBOX[i] & 0xff] = (byte)i;

        // Precompute inverse MixColumns tables, indexed by the S-box value of the input byte
        for (int i = 0; i < 256; i++) {
            int s = SBOX[i] & 0xff, x2, x4, x8, x9;
            x2 = i << 1;
            if (x2 >= 0x100)
                x2 ^= 0x11b;
            x4 = x2 << 1;
            if (x4 >= 0x100)
                x4 ^= 0x11b;
            x8 = x4 << 1;
            if (x8 >= 0x100)
                x8 ^= 0x11b;
            x9 = x8 ^ i;
            // From the top byte down the word is 0e·i, 09·i, 0d·i and 0b·i, with each doubling
            // reduced by 0x11b on overflow.
            int t = ((x2 ^ x4 ^ x8) << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
            TE0[s] = t;
            TE1[s] = (t >>> 8) | (t << 24);
            TE2[s] = (t >>> 16) | (t << 16);
            TE3[s] = (t << 8) | (t >>> 24);
        }

        // Generate round constants
        RCON[0] = (1 << 24);
        for (int i = 1, x = 1; i < 10; i++) {
            x <<= 1;
            if (x >= 0x100)
                x ^= 0x11b;
            RCON[i] = x << 24;
        }
    }

    /**
     * Returns only the decryption schedule of 4*(numRounds+1) words, which is 44 words for ten
     * rounds.
     */
    static int[] expandKey(byte[] key, int numRounds) {
        final int keyLen = 16;

        if (key.length != keyLen)   // Only 128-bit keys are supported
            throw new IllegalArgumentException();
        int[] enc_key = new int[4 * (numRounds + 1)];

        for (int i = 0, n = 0; i < 4; i++)
            enc_key[i] = (key[n++] << 24) | ((key[n++] & 0xff) << 16) | ((key[n++] & 0xff) << 8) | (key[n++] & 0xff);
        for (int i = 4, n = 0, t = 0; i < enc_key.length; i++) {
            int tmp = enc_key[i - 1];
            // Every fourth word takes the previous word rotated left one byte, substituted through
            // the S-box and XORed with the next constant; n counts down to that step.
            if ((n == 0)) {
                tmp = ((SBOX[(tmp >>> 16) & 0xff] << 24) | ((SBOX[(tmp >>> 8) & 0xff] & 0xff) << 16) | ((SBOX[tmp & 0xff] & 0xff) << 8) | ((SBOX[(tmp >>> 24)]) & 0xff));
                tmp ^= RCON[t++];
                n = 4;
            }
            enc_key[i] = enc_key[i - 4] ^ tmp;
            n--;
        }

        if (key.length != keyLen)
            throw new IllegalArgumentException();

        // Decryption schedule: round keys in reverse order, the inner ones run through inverse MixColumns
        int[] dec_key = new int[enc_key.length];
        for (int j = enc_key.length - 4, i = 0; i < 4; i++, j++)
            dec_key[i] = enc_key[j];
        int i = 4, j = enc_key.length - 8;
        // j reads one round's four words, then steps back eight to the round before; for ten
        // rounds it runs from 36 down to 0.
        for (int round = 1; round < numRounds; round++) {
            int tmp = enc_key[j++];
            // TE0[SBOX[b]] is inverse MixColumns applied to byte b, so the four lookups transform
            // the whole word.
            dec_key[i++] = TE0[SBOX[tmp >>> 24] & 0xff] ^ TE1[SBOX[(tmp >>> 16) & 0xff] & 0xff] ^ TE2[SBOX[(tmp >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[tmp & 0xff] & 0xff];
            tmp = enc_key[j++];
            dec_key[i++] = TE0[SBOX[tmp >>> 24] & 0xff] ^ TE1[SBOX[(tmp >>> 16) & 0xff] & 0xff] ^ TE2[SBOX[(tmp >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[tmp & 0xff] & 0xff];
            tmp = enc_key[j++];
            dec_key[i++] = TE0[SBOX[tmp >>> 24] & 0xff] ^ TE1[SBOX[(tmp >>> 16) & 0xff] & 0xff] ^ TE2[SBOX[(tmp >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[tmp & 0xff] & 0xff];
            tmp = enc_key[j++];
            dec_key[i++] = TE0[SBOX[tmp >>> 24] & 0xff] ^ TE1[SBOX[(tmp >>> 16) & 0xff] & 0xff] ^ TE2[SBOX[(tmp >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[tmp & 0xff] & 0xff];
            j -= 8;
        }
        for (int k = 0; k < 4; k++)
            dec_key[i + k] = enc_key[j + k];

        return (dec_key);
    }

    /**
     * Splits each byte of a 32-bit value (least significant byte first)
     * into four two-bit values, lowest bits first.
     *
     * @param integerValue 32bit value to be split
     */
    public static byte[][] toTwoBitValues(int integerValue) {
        byte[][] byte2Bit = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            // For a lowest byte of 0xE4, binary 11 10 01 00, the first group is {0, 1, 2, 3}.
            int value = integerValue >>> (i << 3);
            byte2Bit[i] = new byte[]{
                    (byte) (value & 0x03),
                    (byte) ((value >> 2) & 0x03),
                    (byte) ((value >> 4) & 0x03),
                    (byte) ((value >> 6) & 0x03)
            };
        }
        return byte2Bit;
    }

}
