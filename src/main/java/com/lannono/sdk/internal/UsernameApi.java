/*
 * Retrofit interface with one POST that sends a JSON element wrapped in ApiRequest and emits the
 * availability answer once through an RxJava Single.
 */
package com.lannono.sdk.internal;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonElement;

import io.reactivex.Single;

public interface UsernameApi {
    @POST("mo/v1/username/available")
    Single<ApiResponse<StateHolder>> isUsernameAvailable(@Body ApiRequest<JsonElement> username);
}
