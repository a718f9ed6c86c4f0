/*
 * Mutable holder of two chars and two ints: currentChar, previousChar, position, count.
 */
package com.lannono.sdk.internal;

public final class ExternalAuthenticatorFactory {
    public char currentChar;
    public char previousChar;
    public int position;
    public int count;
}
