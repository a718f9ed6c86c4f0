/*
 * Retrofit endpoint that fetches authenticators by GET, sending the given id in the
 * X-Callsign-SubscriberId header.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;

import io.reactivex.Single;

import java.util.List;

public interface simpleUnprotect {
    @GET("mo/v1/authenticator")
    Single<ApiResponse<List<com.lannono.arocontroller.model.policy.authentication.Authenticator>>> AuthenticatorChallengeData(@Header("X-Callsign-SubscriberId") @Nullable String id);
}
