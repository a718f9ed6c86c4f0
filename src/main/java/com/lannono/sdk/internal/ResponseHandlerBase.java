package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.ResponseResultType;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Base class for all handlers handling request responses and errors
 */
public class ResponseHandlerBase {

    @NonNull
    public final SchedulerProvider authMetadata;

    @NonNull
    private final ActivationFlow activationFlow;

    /**
     * Ensures response success and returns its result.
     * Preferably, use {@link #handleErrors} to handle generic
     * errors rather than handling them manually.
     * @param <T> generic type of the response
     * @param response the response to check
     * @return the actual result
     * @throws SdkException if the response or its status is missing, or the response result is not success
     */
    @Nullable
    public static <T> T requireSuccess(@Nullable ApiResponse<T> response) throws SdkException {
        if (response == null || response.getProfile() == null ||
                response.getProfile().getResult() == null) {
            throw new SdkException.Builder(com.lannono.sdk.CallsignError.INVALID_RESPONSE).build();
        }

        Profile responseData = response.getProfile();

        if (responseData.getResult() == ResponseResultType.SUCCESS) {
            return response.getData();
        }

        SdkException.Builder builder = new SdkException.Builder(com.lannono.sdk.CallsignError.SERVER_ERROR);
        builder.transactionId = responseData.getErrorRef();
        builder.id = responseData.getError();
        builder.message = "Unexpected response result returned from the server. Response is: " + responseData;
        throw builder.build();
    }

    /**
     * Handle generic errors by emitting them as {@link com.lannono.sdk.CallsignException}.
     * @param observable the observable to be managed
     * @param <R> generic type of the response
     * @return a transformed observable
     */
    @NonNull
    public <R> SingleSource handleErrors(@NonNull Single<R> observable) {
        // Process errors
        return observable.onErrorResumeNext(ResponseHandlerBase::toDetailsErrorObservable)
                .doOnError(this::resetOnReinit);
    }

    /**
     * Handle generic errors by emitting them as {@link SdkException}.
     * @param observable the observable to be managed
     * @param <R> generic type of the response
     * @return a transformed observable
     */
    @NonNull
    public <R> SingleSource handleErrorsWithDetails(@NonNull Single<R> observable) {
        // Process errors
        return observable.onErrorResumeNext(ResponseHandlerBase::toErrorObservable)
                .doOnError(this::resetOnReinitDetails);
    }

    public ResponseHandlerBase(@NonNull ActivationFlow aActivationFlow) {
        ServiceLocator.getInstance();
        authMetadata = ServiceLocator.getSchedulerProvider();
        activationFlow = aActivationFlow;
    }

    private static <R> SingleSource<R> toDetailsErrorObservable(Throwable aError) {
        return Single.error(SdkException.from(aError).toCallsignException());
    }

    private void resetOnReinitDetails(Throwable aError) {
        if (aError instanceof SdkException) {
            com.lannono.sdk.CallsignError errorResult = ((SdkException)aError).getError();

            if (errorResult.equals(com.lannono.sdk.CallsignError.SDK_REINITIALIZATION_REQUIRED)) {
                activationFlow.reset();
                activationFlow.updateRecording(false);
            }
        }
    }

    private void resetOnReinit(Throwable aError) {
        if (aError instanceof com.lannono.sdk.CallsignException) {
            com.lannono.sdk.CallsignError errorResult = ((com.lannono.sdk.CallsignException)aError).getErrorCode();

            if (errorResult.equals(com.lannono.sdk.CallsignError.SDK_REINITIALIZATION_REQUIRED)) {
                activationFlow.reset();
                activationFlow.updateRecording(false);
            }
        }
    }

    private static <R> SingleSource<R> toErrorObservable(Throwable aError) {
        return Single.error(SdkException.from(aError));
    }
}
