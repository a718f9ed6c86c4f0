package com.lannono.sdk.internal;

public final class SeedGenerator {

    /**
     * Expands two 32-bit seeds into a state array of four values.
     */
    static long[] createSeed(int seed1, int seed2) {
        long[] state = new long[4];

        int index = 0;
        long state64 = (seed2 & 0xFFFFFFFFL) | (((seed1 & 0xFFFFFFFFL) << 32));
        while (index < state.length) {
            state[index] = state64;
            index++;
            state64 = 1812433253L * (state64 ^ (state64 >> 30)) + index;
        }

        return state;
    }

}
