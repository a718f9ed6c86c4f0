package com.lannono.sdk.internal;

/** Stand-in for the Callsign SDK's failed reflective lookup (vendor code that can't be had): carries its cause. */
public class LookupFailedException extends RuntimeException {
    public LookupFailedException(Throwable cause) {
        super(cause);
    }
}
