package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.a_2;
import cc.f_2;
import cc.i;
import cc.o_2;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

/**
 * The ApiCode values 8011, 8012 and 8009 tag three methods, and fetchAlternative carries none.
 * Subscriber id arguments may be null; transaction ids are declared non-null.
 */
public interface TransactionApi {

    /** Fetch the pending transaction for the subscriber */
    @SuppressWarnings("unused")
    @f_2("mo/v1/transaction/pending")
    @ApiCode(code = 8011)
    Single<ApiResult<PendingTransaction>>
        getPendingTransactions(@i("X-Callsign-SubscriberId") @Nullable String subscriberId);

    /** Fetch the data for the specified transactionId value */
    @SuppressWarnings("unused")
    @f_2("mo/v1/actions/fetch")
    @ApiCode(code = 8012)
    Single<ApiResult<TransactionResult>>
    fetchTransaction(@i("X-Callsign-SubscriberId") @Nullable String subscriberId,
                     @cc.t_2("transactionId") @NonNull String transactionId);

    /** Fetch the alternative data for the specified transactionId value */
    @SuppressWarnings("unused")
    @f_2("mo/v1/actions/fetchAlternative")
    Single<ApiResult<TransactionResult>>
        fetchAlternative(@i("X-Callsign-SubscriberId") @Nullable String subscriberId,
                         @cc.t_2("transactionId") @NonNull String transactionId);

    /**
     * Send an MTG to the server
     * @param details request envelope with the MTG details
     * @return the transaction result
     */
    @SuppressWarnings("unused")
    @o_2("mo/v1/mtg")
    @ApiCode(code = 8009)
    Single<ApiResult<TransactionResult>>
        submitMtg(@a_2 RequestEnvelope<TransactionRequestDetails> details);
}
