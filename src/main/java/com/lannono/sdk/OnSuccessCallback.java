package com.lannono.sdk;

import androidx.annotation.Nullable;

/**
 * Generic callback informing about successful operation completion.
 */
public interface OnSuccessCallback<T> {
    /**
     * Called when operation completed successfully.
     *
     * @param data operation result.
     */
    void onSuccess(@Nullable T data);
}
