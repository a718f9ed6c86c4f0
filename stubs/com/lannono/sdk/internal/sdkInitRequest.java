package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the SDK's initialisation request that processKex2Response holds.
 */
public class sdkInitRequest {
}
