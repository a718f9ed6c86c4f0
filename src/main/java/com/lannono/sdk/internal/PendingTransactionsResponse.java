/*
 * Holds a JSON response body whose pendingTransactions field Gson maps to a nullable list; the
 * constructor stores the list reference as given and the getter returns that same reference, so
 * callers must handle null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingTransactionsResponse implements JsonModel {

    @Nullable
    @SerializedName("pendingTransactions")
    private final List<PendingTransaction> pendingTransactions;

    public PendingTransactionsResponse(@Nullable List<PendingTransaction> pendingTransactions) {
        this.pendingTransactions = pendingTransactions;
    }

    @Nullable
    public List<PendingTransaction> getPendingTransactions() {
        return pendingTransactions;
    }
}
