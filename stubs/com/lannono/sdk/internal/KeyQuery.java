package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: a key-store query; its options narrow the keys that KeySetProvider observes.
 */
public final class KeyQuery {
    public static final class Options {
    }
}
