/*
 * Declares a single accessor, getId, which may return null.
 */
package com.lannono.sdk.internal;

import org.jetbrains.annotations.Nullable;

public interface ResponseOptions$1 {
    @Nullable
    Object getId();
}
