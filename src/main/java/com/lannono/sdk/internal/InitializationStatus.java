package com.lannono.sdk.internal;

/**
 * Initialization Status.
 */
public interface InitializationStatus {
    /**
     * @return true if initialization was done
     */
    boolean isInitialized();
}
