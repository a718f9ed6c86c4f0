package com.lannono.sdk.internal;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;

import io.reactivex.Single;

import java.util.List;

/**
 * Stand-in for the Callsign SDK's device-list request (vendor code that can't be had): asks the
 * gateway for the authenticators bound under an identifier.
 */
public interface DeviceApiClient {
    Single<ApiResponse<List<Authenticator>>> requestDevices(String identifier);
}
