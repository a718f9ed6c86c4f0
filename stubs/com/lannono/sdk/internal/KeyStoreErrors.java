package com.lannono.sdk.internal;

/** Stand-in for the Callsign SDK's key-store failures (vendor code that can't be had). */
public final class KeyStoreErrors {
    private KeyStoreErrors() {
    }

    /** The key algorithm the SDK asks for is not available on this device. */
    public static final class AlgorithmUnavailableException extends RuntimeException {
        public AlgorithmUnavailableException(String message) {
            super(message);
        }
    }
}
