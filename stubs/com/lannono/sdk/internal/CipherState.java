package com.lannono.sdk.internal;

/**
 * Stand-in for the state that the Callsign SDK's hidden-string routine steps through (vendor code
 * that can't be had). Holds values only; it decodes nothing.
 */
public final class CipherState {
    public int index;
    public char current;
}
