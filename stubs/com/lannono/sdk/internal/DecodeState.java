package com.lannono.sdk.internal;

/**
 * Stand-in for the state that the Callsign SDK's hidden-string routines step through (vendor code
 * that can't be had). Holds values only; it decodes nothing.
 */
public final class DecodeState {
    public int index;
    public int length;
    public int key;
    public char value;
}
