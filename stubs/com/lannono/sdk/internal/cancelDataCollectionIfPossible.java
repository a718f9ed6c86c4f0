package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's touch collector (vendor code that can't be had) under the name withTimestamp uses:
 * a type named only, and the two helpers that place a touch's x and y within the tracked bounds (0 at the minimum,
 * 1 at the maximum; empty bounds give 0).
 */
public class cancelDataCollectionIfPossible {
    public static float AuthenticatorChallengeData(int max, float value, int min, float threshold) {
        return normalize(max, value, min, threshold);
    }

    public static float getDisplayName(int max, float value, int min, float threshold) {
        return normalize(max, value, min, threshold);
    }

    private static float normalize(int max, float value, int min, float threshold) {
        float range = max - min;
        return range <= 0 ? 0f : (value - min) / range;
    }
}
