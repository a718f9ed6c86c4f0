package com.lannono.sdk.internal;

import io.reactivex.Single;

/**
 * Stand-in for the Callsign SDK's activation-challenge request (vendor code that can't be had): sends
 * the device's request and hands back the gateway's response.
 */
public interface GetActivationChallengeRequester {
    Single<ApiResponse<Void>> request(ApiRequest<?> request);
}
