/*
 * Retrofit interface that posts a JSON event payload to an endpoint keyed by SDK id. It returns
 * the raw HTTP response, with a String body, as a single-value Rx stream tagged with code 8006.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Web service interface for sending events.
 */
public interface EventApi {
    @SuppressWarnings("unused")
    @Headers("Content-Type: application/json")
    @POST("mo/v2/event/{sdkId}")
    @ApiCode(code = 8006)
    Single<Response<String>>
    sendEvent(@Path("sdkId") @NonNull String sdkId,
              @Body @NonNull ApiRequest<EventPayload> payload);
}
