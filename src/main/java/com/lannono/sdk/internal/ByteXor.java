package com.lannono.sdk.internal;

public class ByteXor {

    // XORs each byte whose position is set in the mask with the key
    public static void xorMasked(byte[] bytes, byte key, long mask) {
        for (int index = 0; index < bytes.length; index++) {
            // The shift count wraps modulo 64, so bytes past index 63 reuse earlier mask bits.
            if ( ( (1L << index) & mask) != 0L) {
                bytes[index] ^= key;
            }
        }
    }
}
