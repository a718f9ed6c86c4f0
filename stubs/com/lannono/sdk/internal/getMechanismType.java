package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

/**
 * Stand-in for a Callsign SDK helper under its obfuscated name (vendor code that can't be had): processRequest
 * makes one for its screen; signData asks it whether a pending entry's id is empty.
 */
public final class getMechanismType {

    /** Whether the id is missing or empty. */
    public static boolean getAuthenticatorChallengeData(@Nullable String value) {
        return value == null || value.isEmpty();
    }
}
