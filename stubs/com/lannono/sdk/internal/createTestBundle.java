package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the position a hidden-string routine steps through. Holds a value only; it decodes nothing.
 */
public final class createTestBundle {
    public int AuthenticatorChallengeData;
    public char getDisplayName;
}
