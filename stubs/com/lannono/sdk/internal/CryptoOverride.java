package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's crypto override switch (vendor code that can't be had): off, so
 * Mechanism hands out the native module.
 */
public final class CryptoOverride {
    private CryptoOverride() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
