/*
 * Wraps TransactionApi calls that fetch, submit and list pending transactions. Each call runs on
 * the scheduler from SchedulerProvider.getId() and passes through the inherited
 * handleErrorsWithDetails. Transaction responses are flatMapped into the inherited
 * getAuthenticatorChallengeData together with a result handler. That handler is the creator's
 * callback when a creator is given, or a new RequestDecisionHandler otherwise. Public methods
 * return either the Single result or, through a_2.wrap on ignoreElement, only its completion. The
 * pending-transactions call maps its response to a filtered list of PendingRequest objects.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import j8.a_2;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

public class signData extends getLatestActivityItems {
    /**
     * Fetched from SdkServices once per instance, at construction.
     */
    @NonNull
    private final SdkServices getDisplayName = SdkServices.getDisplayValue();
    @NonNull
    private final TransactionApi AuthenticatorChallengeData;
    @NonNull
    private final getMechanismType getId;

    /**
     * Passes no creator, so the response is handled by a RequestDecisionHandler built with null.
     */
    @NonNull
    public final Single<TransactionResult> AuthenticatorChallengeData(@Nullable String assertionResult, @NonNull String tag) {
        return getDisplayValue(assertionResult, tag, null);
    }

    /**
     * Sends the same request as the Single variant but drops the TransactionResult, so only
     * success or error is reported.
     */
    @NonNull
    public final a_2 getDisplayName(@Nullable String assertionResult, @NonNull String tag) {
        return a_2.wrap(getDisplayValue(assertionResult, tag, null).ignoreElement());
    }

    /**
     * Yields an empty list when the data or its item list is null. It skips null items and items
     * whose display name getMechanismType.getAuthenticatorChallengeData accepts, and wraps each
     * remaining display name in a PendingRequest.
     */
    @NonNull
    private List<com.lannono.sdk.authentication.PendingRequest> getDisplayValue(ApiResponse<PendingTransaction> result) {
        List<com.lannono.sdk.authentication.PendingRequest> authenticators = new ArrayList<>();
        PendingTransaction response = result.getData();
        if (!(response == null || response.getId() == null)) {
            for (authChallengeRespond item : response.getId()) {
                if (!(item == null || getMechanismType.getAuthenticatorChallengeData(item.getDisplayName()))) {
                    authenticators.add(new com.lannono.sdk.authentication.PendingRequest(item.getDisplayName()));
                }
            }
        }
        return authenticators;
    }

    /**
     * Always fails with a SERVER_ERROR error carrying a fixed message.
     */
    @Override
    @NonNull
    public final Single<TransactionResult> getDisplayValue() {
        getLastName.getDisplayName customError = new getLastName.getDisplayName(com.lannono.sdk.CallsignError.SERVER_ERROR);
        customError.getDisplayName = "Server response was not valid";
        return Single.error(customError.getDisplayName());
    }

    /**
     * Uses fetchAlternative instead of fetchTransaction but otherwise follows the same scheduler,
     * error-handling and decision steps, reporting only completion.
     */
    @NonNull
    public final a_2 AuthenticatorChallengeData(@Nullable String assertionResult, @NonNull String tag, @NonNull DataCollectorRequirementData$Creator authentication) {
        return a_2.wrap(AuthenticatorChallengeData.fetchAlternative(assertionResult, tag).subscribeOn(SchedulerProvider.getId()).compose(this::handleErrorsWithDetails).flatMap(implClass -> {
            return AuthenticatorChallengeData(authentication, (ApiResponse) implClass);
        }).ignoreElement());
    }

    /**
     * A non-null creator must be a MechanismMode whose callback is a BoundAuthenticators;
     * otherwise the cast throws ClassCastException inside the stream.
     */
    private SingleSource<TransactionResult> getDisplayValue(DataCollectorRequirementData$Creator creator, ApiResponse result) throws SdkException {
        return getAuthenticatorChallengeData(result, creator != null ? (BoundAuthenticators) ((MechanismMode) creator).callback : new RequestDecisionHandler(null));
    }

    /**
     * The handler is built from the request's transaction type, so the same AuthRequestData drives
     * both the submission and the decision.
     */
    private SingleSource<TransactionResult> getDisplayValue(AuthRequestData requestData, ApiResponse result) throws SdkException {
        return getAuthenticatorChallengeData(result, new RequestDecisionHandler(requestData.getTransactionType()));
    }

    /**
     * Has the same body as the getDisplayValue overload that takes a creator, and is used by the
     * fetchAlternative path.
     */
    private SingleSource<TransactionResult> AuthenticatorChallengeData(DataCollectorRequirementData$Creator creator, ApiResponse result) throws SdkException {
        return getAuthenticatorChallengeData(result, creator != null ? (BoundAuthenticators) ((MechanismMode) creator).callback : new RequestDecisionHandler(null));
    }

    /**
     * Has the same body as its getDisplayValue twin, and is used by the completion-only submitMtg
     * path.
     */
    private SingleSource<TransactionResult> AuthenticatorChallengeData(AuthRequestData requestData, ApiResponse result) throws SdkException {
        return getAuthenticatorChallengeData(result, new RequestDecisionHandler(requestData.getTransactionType()));
    }

    /**
     * Shared by the public Single and completion-only variants of the fetchTransaction request.
     */
    @NonNull
    private Single<TransactionResult> getDisplayValue(@Nullable String require, @NonNull String requirements, @Nullable DataCollectorRequirementData$Creator authentication) {
        return AuthenticatorChallengeData.fetchTransaction(require, requirements).subscribeOn(SchedulerProvider.getId()).compose(this::handleErrorsWithDetails).flatMap(implClass -> {
            return getDisplayValue(authentication, (ApiResponse) implClass);
        });
    }

    /**
     * The argument goes straight to getPendingTransactions, and the response is converted by the
     * list-building getDisplayValue.
     */
    @NonNull
    public final Single<List<com.lannono.sdk.authentication.PendingRequest>> AuthenticatorChallengeData(@Nullable String require) {
        return AuthenticatorChallengeData.getPendingTransactions(require).subscribeOn(SchedulerProvider.getId()).compose(this::handleErrorsWithDetails).map(implClass -> this.getDisplayValue((ApiResponse) implClass));
    }

    @NonNull
    public final a_2 getDisplayName(@Nullable String require, @NonNull String requirements, @Nullable final DataCollectorRequirementData$Creator authentication) {
        return a_2.wrap(getDisplayValue(require, requirements, authentication).ignoreElement());
    }

    /**
     * The AuthRequestData is placed in an isFieldValid.getDisplayName builder, whose
     * getDisplayValue() produces the body sent through submitMtg.
     */
    @NonNull
    public final a_2 getId(@NonNull final AuthRequestData response) {
        isFieldValid.getDisplayName request = new isFieldValid.getDisplayName<>();
        request.getDisplayValue = response;
        return a_2.wrap(AuthenticatorChallengeData.submitMtg(request.getDisplayValue()).subscribeOn(SchedulerProvider.getId()).compose(this::handleErrorsWithDetails).flatMap(implClass -> {
            return AuthenticatorChallengeData(response, (ApiResponse) implClass);
        }).ignoreElement());
    }

    @NonNull
    public final Single<TransactionResult> getAuthenticatorChallengeData(@NonNull final AuthRequestData response) {
        isFieldValid.getDisplayName request = new isFieldValid.getDisplayName<>();
        request.getDisplayValue = response;
        return AuthenticatorChallengeData.submitMtg(request.getDisplayValue()).subscribeOn(SchedulerProvider.getId()).compose(this::handleErrorsWithDetails).flatMap(implClass -> {
            return getDisplayValue(response, (ApiResponse) implClass);
        });
    }

    /**
     * All arguments except the TransactionApi go to the parent; a fresh getMechanismType is
     * created per instance.
     */
    public signData(@NonNull OrganisationProvider unityDetails, @NonNull com.lannono.sdk.authentication.ui.common.presentation.UiPresenter options, @NonNull ActivityItemsHandler activationCodeRepository, @NonNull FlowContext activationSettingsRepository, @NonNull TransactionApi api, @NonNull ActivationFlow psUtil) {
        super(unityDetails, options, activationCodeRepository, activationSettingsRepository, psUtil);
        this.AuthenticatorChallengeData = api;
        this.getId = new getMechanismType();
    }
}
