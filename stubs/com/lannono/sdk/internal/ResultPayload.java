package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's result payload (vendor code that can't be had); PreferenceListener.onSuccess
 * names the type only.
 */
public final class ResultPayload {
}
