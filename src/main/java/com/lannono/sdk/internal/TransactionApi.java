package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

/**
 * The ApiCode values 8011, 8012 and 8009 tag three methods, and fetchAlternative carries none.
 * Subscriber id arguments may be null; transaction ids are declared non-null.
 */
public interface TransactionApi {

    /** Fetch the pending transaction for the subscriber */
    @SuppressWarnings("unused")
    @GET("mo/v1/transaction/pending")
    @ApiCode(code = 8011)
    Single<ApiResponse<PendingTransaction>>
        getPendingTransactions(@Header("X-Callsign-SubscriberId") @Nullable String subscriberId);

    /** Fetch the data for the specified transactionId value */
    @SuppressWarnings("unused")
    @GET("mo/v1/actions/fetch")
    @ApiCode(code = 8012)
    Single<ApiResponse<TransactionResult>>
    fetchTransaction(@Header("X-Callsign-SubscriberId") @Nullable String subscriberId,
                     @Query("transactionId") @NonNull String transactionId);

    /** Fetch the alternative data for the specified transactionId value */
    @SuppressWarnings("unused")
    @GET("mo/v1/actions/fetchAlternative")
    Single<ApiResponse<TransactionResult>>
        fetchAlternative(@Header("X-Callsign-SubscriberId") @Nullable String subscriberId,
                         @Query("transactionId") @NonNull String transactionId);

    /**
     * Send an MTG to the server
     * @param details request envelope with the MTG details
     * @return the transaction result
     */
    @SuppressWarnings("unused")
    @POST("mo/v1/mtg")
    @ApiCode(code = 8009)
    Single<ApiResponse<TransactionResult>>
        submitMtg(@Body RequestEnvelope<TransactionRequestDetails> details);
}
