package com.lannono.sdk.internal;

import android.util.Log;

/**
 * Stand-in for the Callsign SDK's internal logger (vendor code that can't be had): the call the
 * bundled screen data makes when it skips an entry it does not know.
 */
public final class InternalLogger {
    private static final InternalLogger INSTANCE = new InternalLogger();

    private InternalLogger() {
    }

    public static InternalLogger getDisplayValue() {
        return INSTANCE;
    }

    /** Logs that an unknown entry was skipped. */
    public void describeContents() {
        Log.d("Callsign", "skipped an unknown entry");
    }
}
