/*
 * Retrofit interface for three POST endpoints. Each one takes a JSON tree as the request body and
 * emits the response body as a String through a single-value RxJava stream, tagged with its own
 * RequestCode number.
 */
package com.lannono.sdk.internal;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.google.gson.JsonElement;

import io.reactivex.Single;

public interface CallsignService {
    @POST("mo/v1/init")
    @Headers("")
    @RequestCode(value = 8001)
    Single<String> initSession(@Body JsonElement data);

    @POST("mo/v1/kex1")
    @Headers("")
    @RequestCode(value = 8002)
    Single<String> keyExchange1(@Body JsonElement data);

    @POST("mo/v1/kex2")
    @Headers("")
    @RequestCode(value = 8003)
    Single<String> keyExchange2(@Body JsonElement data);
}
