/*
 * Retrofit interface that registers a push token with a PUT request and returns the result as an
 * RxJava Single.
 */
package com.lannono.sdk.internal;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import io.reactivex.Single;

public interface PushTokenApi {

    @ApiCode(code = 8004)
    @PUT("mo/v1/push/token")
    Single<ApiResponse<Void>> registerPushToken(final @Body ApiRequest<PushTokenModel> pushToken);
}
