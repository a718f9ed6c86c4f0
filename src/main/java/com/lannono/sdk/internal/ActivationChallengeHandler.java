package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.ResponseResultType;

import j8.a_2;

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
    public a_2 register(@NonNull String aDeviceId) {
        // Prepare the request
        ApiRequest.Builder builder = new ApiRequest.Builder<>();
        builder.payload = new RequestPayload(aDeviceId);
        ApiRequest request = builder.build();

        // Execute the request and process errors
        return requester.request(request)
                .D(authMetadata.backgroundScheduler())
                .e(this::handleErrorsWithDetails)

                // Process response
                .q(response -> checkResponse((ApiResponse<Void>) response));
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
    private a_2 checkResponse(@NonNull ApiResponse<Void> aResponse) {
        ResponseStatus responseData = aResponse.getStatus();
        if (responseData != null && responseData.getCode() == 200 &&
                responseData.getResultType() == ResponseResultType.SUCCESS) {
            return a_2.d();
        } else {
            return a_2.l(new SdkException.Builder(com.lannono.sdk.CallsignError.PUSH_TOKEN_REGISTRATION_FAILED).build());
        }
    }
}
