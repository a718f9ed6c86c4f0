/*
 * Mutable holder pairing a character with an integer index through public fields.
 */
package com.lannono.sdk.internal;

public final class IndexedChar {

    public char symbol;
    public int index;
}
