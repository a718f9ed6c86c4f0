package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the details an SDK error carries; Marker tags the types that are such details.
 */
public final class ErrorDetails {
    public interface Marker {
    }
}
