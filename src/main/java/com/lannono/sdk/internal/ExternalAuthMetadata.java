/*
 * Mutable holder of two public char and five public int fields, with no methods.
 */
package com.lannono.sdk.internal;

public final class ExternalAuthMetadata {
    public char marker;
    public char key;
    public int mask;
    public int offset;
    public int getId;
    public int seed;
    public int count;
}
