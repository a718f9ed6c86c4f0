package com.lannono.sdk.internal;

import io.reactivex.Single;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Callsign SDK's generic request service (vendor code that can't be had): sends a
 * request and hands back the raw response body, which the caller parses.
 */
public interface ApiService {
    <T> Single<ResponseBody> request(ApiRequest<T> request);
}
