package com.lannono.sdk.internal;

/**
 * Stand-in for the state that the Callsign SDK's hidden-string routine steps through (vendor code
 * that can't be had). Holds values only; it decodes nothing.
 */
public final class CipherState {
    public int index;
    public int length;
    public int position;
    public int offset;
    public char current;
    public char value;
    public int left;
    public int right;
    public int rotation;

    /** StringCipherState's prepare: the text as given, behind the four header characters the callers skip. */
    public static char[] prepare(long key, char[] chars, int shift) {
        return StringCipherState.prepare(key, chars, shift);
    }

    /** Hands the round keys back as they are: no decoder is bundled. */
    public static void permuteKeys(int[] keys) {
    }

    /** Hands back the value it is given: no decoder is bundled. */
    public static int roundFunction(int value) {
        return value;
    }

    /** permuteKeys, under the name CollectionDetails calls it by. */
    public static void transformKeys(int[] keys) {
        permuteKeys(keys);
    }

    /** roundFunction, under the name CollectionDetails calls it by. */
    public static int mix(int value) {
        return roundFunction(value);
    }
}
