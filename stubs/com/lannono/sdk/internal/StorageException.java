package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's key storage failure (vendor code that can't be had): the key store
 * could not be opened.
 */
public final class StorageException extends RuntimeException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
