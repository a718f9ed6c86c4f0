package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's field check (vendor code that can't be had): a value is invalid
 * when it is missing or blank.
 */
public final class TextChecker {
    public static boolean isInvalid(String value) {
        return value == null || value.trim().isEmpty();
    }
}
