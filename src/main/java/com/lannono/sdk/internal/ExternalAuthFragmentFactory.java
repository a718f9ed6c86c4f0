/*
 * Mutable holder of two public int fields, getId and index, with no behavior.
 */
package com.lannono.sdk.internal;

public final class ExternalAuthFragmentFactory {
    public int getId;
    public int index;
}
