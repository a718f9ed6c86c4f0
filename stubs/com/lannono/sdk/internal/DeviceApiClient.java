package com.lannono.sdk.internal;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;

import io.reactivex.Single;

import java.util.List;

/**
 * Stand-in for the Callsign SDK's device-list request (vendor code that can't be had) under the name
 * DeviceListFetcher uses: the bundled Retrofit interface simpleUnprotect, which asks the gateway for
 * the authenticators bound under an identifier.
 */
public interface DeviceApiClient extends simpleUnprotect {
    default Single<ApiResponse<List<Authenticator>>> requestDevices(String identifier) {
        return AuthenticatorChallengeData(identifier);
    }
}
