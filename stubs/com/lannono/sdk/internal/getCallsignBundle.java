package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the timing bundle that the collection tasks share.
 */
public class getCallsignBundle {
    /** When the timed read started (uptime milliseconds). */
    public long getId;
}
