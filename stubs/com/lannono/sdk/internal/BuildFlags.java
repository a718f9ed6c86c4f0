package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's build flags (vendor code that can't be had): the bundled SDK is a
 * release build.
 */
public final class BuildFlags {
    private BuildFlags() {
    }

    public static boolean isDebug() {
        return false;
    }
}
