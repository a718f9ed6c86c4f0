package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.UsernameAvailability;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import j8.x_2;

public final class UsernameAvailabilityChecker extends getDevices
{
    @NonNull
    private final pinBindRequestCreate bindRequest;

    public UsernameAvailabilityChecker(@NonNull pinBindRequestCreate bindRequest, @NonNull ActivationFlow activationFlow)
    {
        super(activationFlow);
        this.bindRequest = bindRequest;
    }

    /**
     * Sends a { "userName": ... } body through bindRequest. A failure goes through errorResult,
     * and a reply without an id ends as a SERVER_ERROR.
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

        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = bodyJson;
        final isFieldValid request = requestBuilder.getDisplayValue();

        return bindRequest.AuthenticatorChallengeData(request)
                .x(UsernameAvailabilityChecker::errorResult)
                .u(this::extractPin)
                .u(this::requirePin)
                .D(getAuthenticatorChallengeData.getId());
    }

    /**
     * Both a null reply and a reply with a null id throw SERVER_ERROR, so callers never receive
     * null.
     */
    @NonNull
    private UsernameAvailability requirePin(@Nullable clearStoredPin pinBindRequest)
            throws getLastName
    {
        if (pinBindRequest == null || pinBindRequest.getId() == null)
        {
            throw new getLastName.getDisplayName(
                    CallsignError.SERVER_ERROR).getDisplayName();
        }

        return pinBindRequest.getId();
    }

    private clearStoredPin extractPin(validateRequiredFields response) throws getLastName
    {
        return (clearStoredPin) getDevices.AuthenticatorChallengeData(response);
    }

    /**
     * Every throwable, of any type, is passed through getLastName.AuthenticatorChallengeData
     * before being returned.
     */
    private static x_2 errorResult(final Throwable throwable)
    {
        return Single.error(getLastName.AuthenticatorChallengeData(throwable));
    }
}
