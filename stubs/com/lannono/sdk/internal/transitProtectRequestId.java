package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the class whose simple name RequestIdTag holds.
 */
public final class transitProtectRequestId {
}
