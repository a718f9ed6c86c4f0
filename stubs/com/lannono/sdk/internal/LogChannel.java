package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the name of the log channel the
 * sensor tracker writes to.
 */
public final class LogChannel {
    public static final String NAME = "sensors";

    private LogChannel() {
    }
}
