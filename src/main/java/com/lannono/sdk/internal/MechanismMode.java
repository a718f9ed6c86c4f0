/*
 * Runs one server round-trip per requirements result. onResult sends the result with the current
 * state token, and handleResult then either passes the next transaction back to the requirements
 * handler with this object as receiver, or ends the flow and reports to Callback. The token field
 * links the rounds: it is replaced from each response before the next transaction is handed off.
 * handleError and the creator callbacks report failures to the same Callback, and handleError also
 * posts an ErrorEvent on the event bus.
 */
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
    private final FlowContext container;
    @NonNull
    public final Callback callback;
    /**
     * Event bus from ServiceLocator; handleError posts every error here, whether it was handled
     * internally or not.
     */
    @NonNull
    private final EventBus settings;
    @NonNull
    private final BiometricData biometricData;
    @NonNull
    private final ActivityItemsHandler earlierItems;
    /**
     * State from the latest response, sent with the next request. It may start null if the
     * constructor was given null.
     */
    @Nullable
    private String token;
    @NonNull
    private final UiPresenter presenter;

    public MechanismMode(@NonNull FlowContext container, @NonNull ActivityItemsHandler earlierItems, @NonNull UiPresenter presenter, @NonNull Callback callback, @Nullable String token) {
        this.container = container;
        this.settings = ServiceLocator.getInstance().eventBus();
        this.biometricData = ServiceLocator.getInstance().getBiometricData();
        this.earlierItems = earlierItems;
        this.presenter = presenter;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void onResult(@NonNull com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult requirements) {
        // The token goes into state and the requirements into transaction of the wrapped payload.
        MinervaResponse.Builder<Object> builder = new MinervaResponse.Builder<>();
        builder.state = this.token;
        builder.transaction = requirements;
        ApiRequest.Builder<MinervaResponse<Object>> body = new ApiRequest.Builder<>();
        body.payload = builder.build();
        ApiRequest<MinervaResponse<Object>> request = body.build();
        // The anonymous TypeToken subclass keeps the generic ApiResponse<TransactionResult> type
        // for deserialization.
        Type responseType = (new TypeToken<ApiResponse<TransactionResult>>() {
        }).getType();
        // A success goes to handleResult and any stream error to handleError. The subscription
        // handle is not kept.
        this.earlierItems.fetch(request, responseType).subscribe((given) -> {
            this.handleResult((ApiResponse<TransactionResult>)given);
        }, (given) -> {
            this.handleError((Throwable)given);
        });
    }

    private void handleResult(@NonNull ApiResponse<TransactionResult> fields) {
        checked:
        {
            // A missing profile, or a profile with no result, falls through to the INVALID_DATA
            // report below.
            Profile profile = fields.getProfile();
            if (profile != null) {
                if (profile.getResult() == null) {
                    break checked;
                }

                com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult pending = fields.getTransaction();
                // The token is updated before the handoff, so any request made for the next
                // transaction carries the new state.
                if (pending != null) {
                    this.token = fields.getState();
                    FlowContext container = this.container;
                    com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult next = fields.getTransaction();
                    container.coordinator.requirementsHandler.getDisplayName(next, this);
                }

                ResponseResultType resultType = profile.getResult();
                // CONTINUE keeps the flow open. Every other result, WAIT included, first tears the
                // flow down through the handler and the presenter.
                if (resultType != ResponseResultType.CONTINUE) {
                    this.container.coordinator.requirementsHandler.getId();
                    this.presenter.finish();
                    switch (resultType) {
                        case SUCCESS:
                            this.callback.getId(fields.getData());
                            return;
                        case DENIED:
                            // DENIED builds an SdkException from the whole response.
                            SdkException denied = SdkException.fromResponse(fields);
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
                            SdkException.Builder errorBuilder = new SdkException.Builder(error);
                            errorBuilder.transactionId = profile.getErrorRef();
                            errorBuilder.id = profile.getError();
                            errorBuilder.message = "An unexpected error has occurred";
                            errorBuilder.build();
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
        SdkException exception;
        // Any other throwable is wrapped, so every failure is handled as an SdkException.
        if (throwable instanceof SdkException) {
            exception = (SdkException)throwable;
        } else {
            exception = SdkException.from(throwable);
        }

        CallsignError error = exception.getError();
        // Errors handled internally keep the flow open; all others end it and go to the callback.
        boolean handledInternally = ErrorInfo.isHandledInternally(error);
        if (!handledInternally) {
            this.container.coordinator.requirementsHandler.getId();
            this.presenter.finish();
            this.callback.getDisplayValue(exception);
        }

        ErrorInfo event = ErrorEvent.create(error);
        this.settings.post(event);
    }

    @Override
    public final void onInvalidData(@Nullable String message) {
        // The message argument is ignored and a fixed text is reported instead.
        this.callback.getDisplayName(CallsignError.INVALID_DATA, "Requirement could not be processed");
    }

    @Override
    public final void onFailure(@Nullable String message) {
        SdkException exception = SdkException.fromFailure(message);
        this.callback.getDisplayValue(exception);
    }

    @Override
    public final void onException(@NonNull Throwable throwable) {
        // The interface's default handling runs first, and then the callback gets the wrapped
        // exception.
        DataCollectorRequirementData$Creator.super.onException(throwable);
        this.callback.getDisplayValue(SdkException.from(throwable));
    }

    /**
     * Outcomes of the flow: getId for success, getDisplayName for an error code with an optional
     * message, and getDisplayValue for a full exception.
     */
    public interface Callback {
        void getId(@Nullable TransactionResult result);

        void getDisplayName(@NonNull CallsignError error);

        void getDisplayName(@NonNull CallsignError error, @Nullable String message);

        void getDisplayValue(@NonNull SdkException exception);
    }
}
