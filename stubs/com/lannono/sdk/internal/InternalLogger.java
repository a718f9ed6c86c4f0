package com.lannono.sdk.internal;

import android.util.Log;

/**
 * Stand-in for the Callsign SDK's internal logger (vendor code that can't be had): the calls the
 * bundled files make, each naming what happened (the files pass no details).
 */
public final class InternalLogger {
    private static final InternalLogger INSTANCE = new InternalLogger();

    private InternalLogger() {
    }

    public static InternalLogger getDisplayValue() {
        return INSTANCE;
    }

    public static InternalLogger getInstance() {
        return INSTANCE;
    }

    /** Logs that an SDK step ran. */
    public void log() {
        Log.d("Callsign", "SDK event");
    }

    /** Logs an event the SDK reports, such as an API call starting or completing. */
    public void log(Object event) {
        Log.d("Callsign", String.valueOf(event));
    }

    /** Logs that a host name did not match the certificate's. */
    public void logHostnameMismatch() {
        Log.w("Callsign", "host name does not match the certificate");
    }

    /** Logs that the display metrics could not be read. */
    public void reportMissingDisplayMetrics() {
        Log.w("Callsign", "display metrics missing");
    }

    /** Logs that a screen was added under a parent that does not host it. */
    public void report() {
        Log.w("Callsign", "screen added without its host");
    }

    /** Logs that a wait was interrupted. */
    public void reportInterruption() {
        Log.w("Callsign", "interrupted while waiting");
    }

    /** Logs that the SDK's metadata was set up. */
    public void initMetadata() {
        Log.d("Callsign", "metadata initialised");
    }

    /** Logs that an unknown entry was skipped. */
    public void describeContents() {
        Log.d("Callsign", "skipped an unknown entry");
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
