package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's environment value (vendor code that can't be had); the facade only
 * keeps it.
 */
public final class SdkEnvironment {
}
