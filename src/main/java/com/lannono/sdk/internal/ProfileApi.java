/*
 * Retrofit interface for subscriber profile calls: one GET fetches a subscriber by id, and four
 * POSTs create or bind a subscriber, each sending an ApiRequest and emitting an ApiResponse once
 * through an RxJava Single. The mo/v1 paths take UserProfile2 bodies, while the au/mobile-api v2
 * paths take SubscriberRemoteV2 bodies. Three calls carry an ApiCode annotation with a numeric
 * code; fetchSubscriber and bindSubscriber carry none.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

public interface ProfileApi {

    @GET("mo/v1/subscriber/{userId}")
    Single<ApiResponse<UserProfile2>> fetchSubscriber(@Path("userId") String userId);

    @POST("mo/v1/subscriber")
    @ApiCode(code = 8013)
    Single<ApiResponse<TransactionResult>> createSubscriber(@Body ApiRequest<UserProfile2> remote);

    @POST("au/mobile-api/v1/subscriber/v2")
    @ApiCode(code = 8007)
    Single<ApiResponse<TransactionResult>> createSubscriberV2(@Body @NonNull ApiRequest<SubscriberRemoteV2> remote);

    @POST("mo/v1/subscriber/bind")
    Single<ApiResponse<TransactionResult>> bindSubscriber(@Body ApiRequest<UserProfile2> remote);

    @POST("au/mobile-api/v1/subscriber/bind/v2")
    @ApiCode(code = 8008)
    Single<ApiResponse<TransactionResult>> bindSubscriberV2(@Body @NonNull ApiRequest<SubscriberRemoteV2> remote);

}
