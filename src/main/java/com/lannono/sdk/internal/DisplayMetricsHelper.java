/*
 * Converts an offset into a scaled coordinate measured from the left or right of a centred span,
 * and reads the display density from Resources, returning -1 when it is unavailable.
 */
package com.lannono.sdk.internal;

import android.content.res.Resources;

import androidx.annotation.Nullable;

public class DisplayMetricsHelper {

    /**
     * Adds f to i, subtracts half of f2, then divides by f3; for example i=100, f=10, f2=40, f3=2
     * gives (100+10-20)/2 = 45.
     */
    public static float convertLeft(int i, float f, float f2, float f3) {
        return ((((float) i) + f) - (f2 / 2.0f)) / f3;
    }

    /**
     * Mirrors convertLeft: adds half of f2 to i, subtracts f, then divides by f3; the same numbers
     * give (100+20-10)/2 = 55.
     */
    public static float convertRight(int i, float f, float f2, float f3) {
        return ((((float) i) + (f2 / 2.0f)) - f) / f3;
    }

    public static float getDensity(@Nullable Resources resources) {
        if (resources != null && resources.getDisplayMetrics() != null) {
            return resources.getDisplayMetrics().density;
        }
        // A missing Resources or DisplayMetrics is logged before the -1 sentinel is returned, and
        // no real density is negative.
        InternalLogger.getInstance().reportMissingDisplayMetrics();
        return -1.0f;
    }
}
