/*
 * Receives the outcome of a requirement as either a success flag or a throwable, and reports each
 * outcome through a no-argument log call on InternalLogger.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public final class HybridRequirementResultHandler {

    private final String key;
    private final String value;

    /**
     * Package-private, so instances are created only within com.lannono.sdk.internal.
     */
    HybridRequirementResultHandler(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Both branches make the same call, so success and failure produce identical log calls.
     */
    public final void handleResult(boolean success) {
        if (success) {
            InternalLogger.getInstance().log();
        } else {
            InternalLogger.getInstance().log();
        }
    }

    public final void handleError(@NonNull Throwable error) {
        InternalLogger.getInstance().log();
    }
}
