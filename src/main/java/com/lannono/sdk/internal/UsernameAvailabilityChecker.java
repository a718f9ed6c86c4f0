/*
 * Asks the server whether a user name is available and returns a Single that emits the
 * UsernameAvailability. The Single runs on the scheduler from SchedulerProvider.getId(). Each
 * response is first checked by the base class's requireSuccess through extractPin, and requirePin
 * then takes its state.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.UsernameAvailability;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class UsernameAvailabilityChecker extends ResponseHandlerBase
{
    @NonNull
    private final UsernameApi bindRequest;

    public UsernameAvailabilityChecker(@NonNull UsernameApi bindRequest, @NonNull ActivationFlow activationFlow)
    {
        super(activationFlow);
        this.bindRequest = bindRequest;
    }

    /**
     * Backslashes are doubled before the other replacements, so the backslashes those replacements
     * add are not doubled again. For example, a name made of a, a quote and b becomes a\"b inside
     * the JSON string.
     */
    @NonNull
    public final Single<UsernameAvailability> getDisplayValue(@NonNull final String userName)
    {
        // Escape quotes and other special characters before building the JSON body
        final JsonElement bodyJson = new JsonParser().parse(
                String.format("{ \"userName\": \"%s\" }", userName.replace("\\", "\\\\")
                        .replace("\t", "\\t")
                        .replace("\b", "\\b")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r")
                        .replace("\f", "\\f")
                        .replace("'", "\\'")
                        .replace("\"", "\\\"")));

        final ApiRequest.Builder<JsonElement> requestBuilder = new ApiRequest.Builder<>();
        requestBuilder.payload = bodyJson;
        final ApiRequest<JsonElement> request = requestBuilder.build();

        // errorResult converts only transport errors, because onErrorResumeNext sits before the
        // two map steps. An SdkException thrown by extractPin or requirePin reaches the subscriber
        // unchanged.
        return bindRequest.isUsernameAvailable(request)
                .onErrorResumeNext(UsernameAvailabilityChecker::errorResult)
                .map(this::extractPin)
                .map(this::requirePin)
                .subscribeOn(SchedulerProvider.getId());
    }

    /**
     * Fails with SERVER_ERROR when either the response body or its state is null, so the Single
     * only ever emits a non-null UsernameAvailability.
     */
    @NonNull
    private UsernameAvailability requirePin(@Nullable StateHolder pinBindRequest)
            throws SdkException
    {
        if (pinBindRequest == null || pinBindRequest.getState() == null)
        {
            throw new SdkException.Builder(
                    CallsignError.SERVER_ERROR).build();
        }

        return pinBindRequest.getState();
    }

    private StateHolder extractPin(ApiResponse<StateHolder> response) throws SdkException
    {
        return requireSuccess(response);
    }

    /**
     * Every throwable, of any type, is passed through SdkException.from
     * before being returned.
     */
    private static SingleSource<ApiResponse<StateHolder>> errorResult(final Throwable throwable)
    {
        return Single.error(SdkException.from(throwable));
    }
}
