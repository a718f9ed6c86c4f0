package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the class whose name the requirements-combination builder holds.
 */
public final class getResultMap {
}
