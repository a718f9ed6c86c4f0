/*
 * Declares an empty abstract base type with only a public no-argument constructor.
 */
package com.lannono.sdk.internal;

public abstract class AbstractPlaceholder {
    public AbstractPlaceholder() {
    }
}
