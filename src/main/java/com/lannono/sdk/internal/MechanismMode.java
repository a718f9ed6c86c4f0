package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;
import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.bus.ErrorEvent;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MechanismMode<T> implements DataCollectorRequirementData$Creator {
    @NonNull
    private final getDisplayValue container;
    @NonNull
    public final Callback callback;
    @NonNull
    private final getUserName settings;
    @NonNull
    private final addCallsignDataForBiometric biometricData;
    @NonNull
    private final getEarlierActivityItems earlierItems;
    @Nullable
    private String token;
    @NonNull
    private final UiPresenter presenter;

    public MechanismMode(@NonNull getDisplayValue container, @NonNull getEarlierActivityItems earlierItems, @NonNull UiPresenter presenter, @NonNull Callback callback, @Nullable String token) {
        this.container = container;
        this.settings = buttonsToHide.getDisplayValue().AuthenticatorRequirementData$Creator();
        this.biometricData = buttonsToHide.getDisplayValue().describeContents();
        this.earlierItems = earlierItems;
        this.presenter = presenter;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void getId(@NonNull com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult requirements) {
        isFieldValid.getDisplayName builder = new isFieldValid.getDisplayName<>();
        builder.AuthenticatorChallengeData = this.token;
        builder.getId = requirements;
        isFieldValid request = builder.getDisplayValue();
        Type responseType = (new TypeToken<validateRequiredFields<TransactionResult>>() {
        }).getType();
        this.earlierItems.getDisplayName(request, responseType).B((given) -> {
            this.handleResult((validateRequiredFields)given);
        }, (given) -> {
            this.handleError((Throwable)given);
        });
    }

    private void handleResult(@NonNull validateRequiredFields<TransactionResult> fields) {
        checked:
        {
            Profile profile = fields.AuthenticatorChallengeData();
            if (profile != null) {
                if (profile.getAuthenticatorChallengeData() == null) {
                    break checked;
                }

                com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult pending = fields.getDisplayValue();
                if (pending != null) {
                    this.token = fields.getDisplayName();
                    getDisplayValue container = this.container;
                    com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult next = fields.getDisplayValue();
                    container.getId.getAuthenticatorChallengeData.getDisplayName(next, this);
                }

                ResponseResultType resultType = profile.getAuthenticatorChallengeData();
                if (resultType != ResponseResultType.CONTINUE) {
                    this.container.getId.getAuthenticatorChallengeData.getId();
                    this.presenter.finish();
                    switch (resultType) {
                        case SUCCESS:
                            this.callback.getId(fields.getId());
                            return;
                        case DENIED:
                            getLastName denied = getLastName.getId(fields);
                            this.callback.getDisplayValue(denied);
                            return;
                        case WAIT:
                        case CONTINUE:
                            return;
                        case FAILED:
                            this.callback.getDisplayName(CallsignError.OPERATION_FAILED);
                            return;
                        default: {
                            CallsignError error = CallsignError.UNEXPECTED_ERROR;
                            getLastName.getDisplayName errorBuilder = new getLastName.getDisplayName(error);
                            errorBuilder.AuthenticatorChallengeData = profile.AuthenticatorChallengeData();
                            errorBuilder.getId = profile.getId();
                            errorBuilder.getDisplayName = "An unexpected error has occurred";
                            errorBuilder.getDisplayName();
                            this.callback.getDisplayName(error);
                            return;
                        }
                    }
                }

                return;
            }
        }

        this.callback.getDisplayName(CallsignError.INVALID_DATA);
        return;

    }

    private void handleError(@NonNull Throwable throwable) {
        getLastName exception;
        if (throwable instanceof getLastName) {
            exception = (getLastName)throwable;
        } else {
            exception = getLastName.AuthenticatorChallengeData(throwable);
        }

        CallsignError error = exception.getAuthenticatorChallengeData();
        boolean handledInternally = getFirstName.isHandledInternally(error);
        if (!handledInternally) {
            this.container.getId.getAuthenticatorChallengeData.getId();
            this.presenter.finish();
            this.callback.getDisplayValue(exception);
        }

        ErrorEvent event = ErrorEvent.create(error);
        this.settings.getDisplayName(event);
    }

    @Override
    public final void getAuthenticatorChallengeData(@Nullable String message) {
        this.callback.getDisplayName(CallsignError.INVALID_DATA, "Requirement could not be processed");
    }

    @Override
    public final void getDisplayName(@Nullable String message) {
        getLastName exception = getLastName.getId(message);
        this.callback.getDisplayValue(exception);
    }

    @Override
    public final void getDisplayValue(@NonNull Throwable throwable) {
        DataCollectorRequirementData$Creator.super.getDisplayValue(throwable);
        this.callback.getDisplayValue(getLastName.AuthenticatorChallengeData(throwable));
    }

    public interface Callback {
        void getId(@Nullable TransactionResult result);

        void getDisplayName(@NonNull CallsignError error);

        void getDisplayName(@NonNull CallsignError error, @Nullable String message);

        void getDisplayValue(@NonNull getLastName exception);
    }
}
