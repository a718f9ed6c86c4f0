package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

/**
 * Stand-in for the Callsign gateway's pending-transaction body (vendor code that can't be had): what TransactionApi's
 * pending fetch hands back for a subscriber, its pending entries (authChallengeRespond) under getId, which signData
 * turns into PendingRequests. PendingTransactionsResponse lists such bodies.
 */
public final class PendingTransaction implements JsonModel {
    @Nullable
    @Expose
    @SerializedName("pendingTransactions")
    private List<authChallengeRespond> entries;

    @Nullable
    public List<authChallengeRespond> getId() {
        return entries;
    }
}
