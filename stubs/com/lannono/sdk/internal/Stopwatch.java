package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): when a collector's timed read started (uptime
 * milliseconds).
 */
public final class Stopwatch {
    public long startMillis;
}
