package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import j8.x_2;

import java.util.List;

public final class DeviceListFetcher extends ApiAction
{
    @NonNull private final DeviceApiClient client;

    /**
     * Creates a fetcher that requests devices through the given client.
     */
    public DeviceListFetcher(@NonNull DeviceApiClient client, @NonNull ActivationFlow activationFlow)
    {
        super(activationFlow);
        this.client = client;
    }

    public final Single<List<com.lannono.arocontroller.model.policy.authentication.Authenticator>> getAuthenticators(@NonNull String identifier)
    {
        return client.requestDevices(identifier)
                .D(SchedulerProvider.getScheduler())
                .x(DeviceListFetcher::toErrorObservable)
                .u(response -> fetchDevices(this, response));
    }

    private static List fetchDevices(DeviceListFetcher fetcher, ApiResponse response)
            throws ApiException
    {
        return (List) ApiAction.parseResponse(response);
    }

    private static x_2 toErrorObservable(Throwable error)
    {
        return Single.error(ApiException.fromThrowable(error));
    }
}
