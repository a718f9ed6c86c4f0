/*
 * Carries an optional transaction type string with the end of a request.
 */
package com.lannono.sdk.common.domain.bus;

import androidx.annotation.Nullable;

import com.lannono.sdk.internal.BaseEvent;

/**
 * Event signifies that a network request has been completed
 */

public class RequestCompletedEvent extends BaseEvent {
    /**
     * Set only once in the constructor and may be null.
     */
    @Nullable
    private String mTransactionType;

    public RequestCompletedEvent(@Nullable String transactionType) {
        mTransactionType = transactionType;
    }

    @Nullable
    public String getTransactionType() {
        return mTransactionType;
    }
}
