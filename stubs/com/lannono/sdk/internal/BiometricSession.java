package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's biometric session (vendor code that can't be had): the session a biometric
 * challenge's timer runs in; SdkServices hands out the current one, and release() ends it, so the next is a new one.
 */
public final class BiometricSession {
    private static BiometricSession current;

    private BiometricSession() {
    }

    static synchronized BiometricSession current() {
        if (current == null) {
            current = new BiometricSession();
        }
        return current;
    }

    public static synchronized void release() {
        current = null;
    }
}
