/*
 * Declares a Retrofit endpoint that sends an ActionsRequest as the body of a PUT request and emits
 * the raw response body as a single-value RxJava stream.
 */
package com.lannono.sdk.internal;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public interface ActionsApi {

    @PUT("mo/v1/actions")
    @ApiCode(code = 8005)
    Single<ResponseBody> postActions(@Body ActionsRequest request);
}
