package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the value a requirement's result hands on; the bundled files name the type only.
 */
public final class valueOf {
}
