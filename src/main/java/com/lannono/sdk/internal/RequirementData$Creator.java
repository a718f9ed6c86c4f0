/*
 * Contract that reports availability and receives a valueOf together with a setTransactionType.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface RequirementData$Creator {
    boolean isAvailable();

    void onResult(@NonNull valueOf value, @NonNull setTransactionType transactionType);
}
