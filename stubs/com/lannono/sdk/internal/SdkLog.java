package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's log access (vendor code that can't be had): the SDK's one logger, InternalLogger.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static InternalLogger getLogger() {
        return InternalLogger.getInstance();
    }
}
