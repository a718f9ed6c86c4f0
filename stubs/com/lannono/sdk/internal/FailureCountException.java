package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the failure FailureCounter throws for error type 1.
 */
public final class FailureCountException extends RuntimeException {
}
