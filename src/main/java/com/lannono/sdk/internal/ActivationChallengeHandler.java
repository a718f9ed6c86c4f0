package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.ResponseResultType;

import io.reactivex.Completable;

/**
 * {@link ResponseHandlerBase} that sends a request through {@link GetActivationChallengeRequester}
 * and checks the response of the request.
 */
public class ActivationChallengeHandler extends ResponseHandlerBase {

    @NonNull
    private final GetActivationChallengeRequester requester;

    public ActivationChallengeHandler(@NonNull GetActivationChallengeRequester aRequester, @NonNull ActivationFlow aActivationFlow) {
        super(aActivationFlow);
        requester = aRequester;
    }

    @NonNull
    public Completable register(@NonNull String aDeviceId) {
        // Prepare the request
        ApiRequest.Builder builder = new ApiRequest.Builder<>();
        builder.payload = new RequestPayload(aDeviceId);
        ApiRequest request = builder.build();

        // Execute the request and process errors
        return requester.request(request)
                .subscribeOn(authMetadata.backgroundScheduler())
                .compose(this::handleErrorsWithDetails)

                // Process response
                .flatMapCompletable(response -> checkResponse((ApiResponse<Void>) response));
    }

    /**
     * Check the response result.
     *
     * @param aResponse
     *         The response result.
     * @return A completable that completes on success, or fails with
     *         {@link com.lannono.sdk.CallsignError#PUSH_TOKEN_REGISTRATION_FAILED}.
     */
    @NonNull
    private Completable checkResponse(@NonNull ApiResponse<Void> aResponse) {
        Profile responseData = aResponse.getProfile();
        if (responseData != null && responseData.getStatus() == 200 &&
                responseData.getResult() == ResponseResultType.SUCCESS) {
            return Completable.complete();
        } else {
            return Completable.error(new SdkException.Builder(com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED).build());
        }
    }
}
