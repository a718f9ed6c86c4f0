/*
 * Turns a device request into a list of authenticators. getAuthenticators builds one Single in
 * three steps: the request runs on the inherited background scheduler, request failures become
 * SdkException errors, and a successful ApiResponse is unwrapped by requireSuccess.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public class DeviceListFetcher extends ResponseHandlerBase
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
        // Error mapping comes before map, so only request failures pass through toErrorObservable.
        // An SdkException thrown by requireSuccess inside map reaches subscribers unchanged.
        return client.requestDevices(identifier)
                .subscribeOn(authMetadata.backgroundScheduler())
                .onErrorResumeNext(DeviceListFetcher::toErrorObservable)
                .map(response -> fetchDevices(this, response));
    }

    private static List fetchDevices(DeviceListFetcher fetcher, ApiResponse response)
            throws SdkException
    {
        // The payload is cast to a raw List with no element checks, so a non-list payload fails
        // here with ClassCastException.
        return (List) ResponseHandlerBase.requireSuccess(response);
    }

    private static <R> SingleSource<R> toErrorObservable(Throwable error)
    {
        return Single.error(SdkException.from(error));
    }
}
