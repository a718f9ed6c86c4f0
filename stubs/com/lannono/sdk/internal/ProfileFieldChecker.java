package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK helper (vendor code that can't be had): whether a profile's primary
 * field is missing, so that ProfileMapper falls back to the first of the profile's list.
 */
public final class ProfileFieldChecker {
    public static boolean needsFallback(@Nullable String value) {
        return value == null || value.isEmpty();
    }
}
