package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's settings callback (vendor code that can't be had); RequestCompletionBroadcaster
 * keeps it, and the bundled files name the type only.
 */
public interface CallsignSettings {
}
