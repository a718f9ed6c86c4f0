/*
 * Retrofit GET for service discovery. The service name, bundle id and OS are sent as query
 * parameters, and two fixed headers are always added. The parsed reply arrives wrapped in
 * ApiResponse on a single-value Rx stream.
 */
package com.lannono.sdk.internal;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * The interface to invoke API calls relevant to <em>service discovery</em>.
 */

public interface ServiceDiscoveryApi {
    @Headers({
            "cygnuMk: jolokmz",
            "SERVICE_DISCOVERY_REQUEST: True"})
    @GET("mo/v1/service-discovery/")
    Single<ApiResponse<DiscoveryResponse>>
    fetchServiceDiscovery(@Query("sdn") String sdn, @Query("bundleId") String bundleId,
                          @Query("os") String deviceOs);
}
