package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's listener base (vendor code that can't be had); PreferenceListener extends it.
 */
public interface BaseListener {
}
