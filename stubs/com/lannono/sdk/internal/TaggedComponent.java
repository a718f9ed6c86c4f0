package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the component whose simple name LogTag logs under.
 */
public final class TaggedComponent {
}
