/*
 * Keeps a string value and, when the error type is 1, throws FailureCountException from the
 * constructor without any throws clause.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class FailureCounter {

    @NonNull
    public final String value;

    public FailureCounter(@NonNull String value, @NonNull Integer errorType) {
        this.value = value;
        if (errorType.intValue() == 1) {
            // A null errorType fails with NullPointerException on unboxing before this check runs.
            throw sneakyThrow(new FailureCountException());
        }
    }

    // Rethrows the given throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        // E is inferred as RuntimeException at the call site and erased at run time, so the
        // original throwable propagates unchanged; the method never returns normally.
        throw (E) error;
    }
}
