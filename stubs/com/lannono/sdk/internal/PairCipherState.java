package com.lannono.sdk.internal;

/**
 * Stand-in for the state that the Callsign SDK's pairwise hidden-string routine (Authenticator$Builder's content
 * provider reader) steps through (vendor code that can't be had). Holds values only; it decodes nothing.
 */
public final class PairCipherState {
    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
