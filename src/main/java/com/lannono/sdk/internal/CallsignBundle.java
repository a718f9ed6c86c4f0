package com.lannono.sdk.internal;

public final class CallsignBundle {
    /**
     * Public mutable id that stays 0 until assigned.
     */
    public long id;

    /** The uptime at which the bundle was made, from which the sensor samples are timed. */
    public long startUptimeMillis = android.os.SystemClock.uptimeMillis();
}
