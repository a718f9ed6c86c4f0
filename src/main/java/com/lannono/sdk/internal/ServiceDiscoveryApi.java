package com.lannono.sdk.internal;

import cc.f_2;
import cc.k_2;

import io.reactivex.Single;

/**
 * The interface to invoke API calls relevant to <em>service discovery</em>.
 */

public interface ServiceDiscoveryApi {
    /**
     * Both fixed header lines go out unchanged on every call; the path keeps its trailing slash.
     */
    @k_2({
            "cygnuMk: jolokmz",
            "SERVICE_DISCOVERY_REQUEST: True"})
    @f_2("mo/v1/service-discovery/")
    Single<ApiResult<DiscoveryResponse>>
    fetchServiceDiscovery(@cc.t_2("sdn") String sdn, @cc.t_2("bundleId") String bundleId,
                          @cc.t_2("os") String deviceOs);
}
