package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.TransactionResult;

import j8.a_2;
import io.reactivex.Single;
import j8.x_2;

import java.util.ArrayList;
import java.util.List;

public class signData extends getLatestActivityItems {
    @NonNull
    private final buttonsToHide getDisplayName = buttonsToHide.getDisplayValue();
    @NonNull
    private final TransactionApi AuthenticatorChallengeData;
    @NonNull
    private final getMechanismType getId;

    @NonNull
    public final Single<TransactionResult> AuthenticatorChallengeData(@Nullable String assertionResult, @NonNull String tag) {
        return getDisplayValue(assertionResult, tag, null);
    }

    @NonNull
    public final a_2 getDisplayName(@Nullable String assertionResult, @NonNull String tag) {
        return getDisplayValue(assertionResult, tag, null).s();
    }

    @NonNull
    private List<com.lannono.sdk.authentication.PendingRequest> getDisplayValue(validateRequiredFields<patternReset> result) {
        List<com.lannono.sdk.authentication.PendingRequest> authenticators = new ArrayList<>();
        patternReset response = result.getId();
        if (!(response == null || response.getId() == null)) {
            for (authChallengeRespond item : response.getId()) {
                if (!(item == null || getMechanismType.getAuthenticatorChallengeData(item.getDisplayName()))) {
                    authenticators.add(new com.lannono.sdk.authentication.PendingRequest(item.getDisplayName()));
                }
            }
        }
        return authenticators;
    }

    @Override
    @NonNull
    public final Single<TransactionResult> getDisplayValue() {
        getLastName.getDisplayName customError = new getLastName.getDisplayName(com.lannono.sdk.CallsignError.SERVER_ERROR);
        customError.getDisplayName = "Server response was not valid";
        return Single.error(customError.getDisplayName());
    }

    @NonNull
    public final a_2 AuthenticatorChallengeData(@Nullable String assertionResult, @NonNull String tag, @NonNull DataCollectorRequirementData$Creator authentication) {
        return AuthenticatorChallengeData.getDisplayValue(assertionResult, tag).D(getAuthenticatorChallengeData.getId()).e(this::getDisplayValue).p(implClass -> {
            return AuthenticatorChallengeData(authentication, (validateRequiredFields) implClass);
        }).s();
    }

    private x_2 getDisplayValue(DataCollectorRequirementData$Creator creator, validateRequiredFields result) throws getLastName {
        return getAuthenticatorChallengeData(result, creator != null ? (getBoundAuthenticators) ((MechanismMode) creator).getDisplayValue : buttonsToHide.getId((String) null));
    }

    private x_2 getDisplayValue(AuthRequestData requestData, validateRequiredFields result) throws getLastName {
        return getAuthenticatorChallengeData(result, buttonsToHide.getId(requestData.AuthenticatorChallengeData()));
    }

    private x_2 AuthenticatorChallengeData(DataCollectorRequirementData$Creator creator, validateRequiredFields result) throws getLastName {
        return getAuthenticatorChallengeData(result, creator != null ? (getBoundAuthenticators) ((MechanismMode) creator).getDisplayValue : buttonsToHide.getId((String) null));
    }

    private x_2 AuthenticatorChallengeData(AuthRequestData requestData, validateRequiredFields result) throws getLastName {
        return getAuthenticatorChallengeData(result, buttonsToHide.getId(requestData.AuthenticatorChallengeData()));
    }

    @NonNull
    private Single<TransactionResult> getDisplayValue(@Nullable String require, @NonNull String requirements, @Nullable DataCollectorRequirementData$Creator authentication) {
        return AuthenticatorChallengeData.AuthenticatorChallengeData(require, requirements).D(getAuthenticatorChallengeData.getId()).e(this::getDisplayValue).p(implClass -> {
            return getDisplayValue(authentication, (validateRequiredFields) implClass);
        });
    }

    @NonNull
    public final Single<List<com.lannono.sdk.authentication.PendingRequest>> AuthenticatorChallengeData(@Nullable String require) {
        return AuthenticatorChallengeData.getDisplayName(require).D(getAuthenticatorChallengeData.getId()).e(this::getDisplayValue).u(implClass -> this.getDisplayValue((validateRequiredFields) implClass));
    }

    @NonNull
    public final a_2 getDisplayName(@Nullable String require, @NonNull String requirements, @Nullable final DataCollectorRequirementData$Creator authentication) {
        return getDisplayValue(require, requirements, authentication).s();
    }

    @NonNull
    public final a_2 getId(@NonNull final AuthRequestData response) {
        isFieldValid.getDisplayName request = new isFieldValid.getDisplayName<>();
        request.getDisplayValue = response;
        return AuthenticatorChallengeData.getDisplayValue(request.getDisplayValue()).D(getAuthenticatorChallengeData.getId()).e(this::getDisplayValue).p(implClass -> {
            return AuthenticatorChallengeData(response, (validateRequiredFields) implClass);
        }).s();
    }

    @NonNull
    public final Single<TransactionResult> getAuthenticatorChallengeData(@NonNull final AuthRequestData response) {
        isFieldValid.getDisplayName request = new isFieldValid.getDisplayName<>();
        request.getDisplayValue = response;
        return AuthenticatorChallengeData.getDisplayValue(request.getDisplayValue()).D(getAuthenticatorChallengeData.getId()).e(this::getDisplayValue).p(implClass -> {
            return getDisplayValue(response, (validateRequiredFields) implClass);
        });
    }

    public signData(@NonNull getOrganisationDisplayName unityDetails, @NonNull initialize options, @NonNull getEarlierActivityItems activationCodeRepository, @NonNull getDisplayValue activationSettingsRepository, @NonNull TransactionApi api, @NonNull Profile$1 psUtil) {
        super(unityDetails, options, activationCodeRepository, activationSettingsRepository, psUtil);
        this.AuthenticatorChallengeData = api;
        this.getId = new getMechanismType();
    }
}
