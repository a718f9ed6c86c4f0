package com.lannono.sdk.internal;

/**
 * Stand-in for the mixing helper and block state of getCustomAttributes' hidden-string routine (vendor code that
 * can't be had). Holds values only; its mixing steps hand back what they are given: no decoder is bundled.
 */
public final class isInTestMode {
    public int getDisplayValue;
    public int getAuthenticatorChallengeData;
    public int AuthenticatorChallengeData;

    /** Leaves the round keys as they are. */
    public static void getDisplayName(int[] keys) {
    }

    /** Hands back the value it is given. */
    public static int getDisplayName(int value) {
        return value;
    }
}
