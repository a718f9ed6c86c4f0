/*
 * Wraps a single DataReader in a final field. Only code in this package can construct it.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class ReaderHolder {

    @NonNull
    public final DataReader reader;

    ReaderHolder(@NonNull final DataReader reader) {
        this.reader = reader;
    }
}
