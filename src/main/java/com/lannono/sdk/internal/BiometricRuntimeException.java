/*
 * Unchecked exception carrying a message and its cause, so callers need not declare it.
 */
package com.lannono.sdk.internal;

public final class BiometricRuntimeException extends RuntimeException {
    public BiometricRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
