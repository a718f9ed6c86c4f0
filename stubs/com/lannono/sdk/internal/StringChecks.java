package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK helper (vendor code that can't be had): the string checks the profile
 * model makes.
 */
public final class StringChecks {
    public boolean isNullOrEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }
}
