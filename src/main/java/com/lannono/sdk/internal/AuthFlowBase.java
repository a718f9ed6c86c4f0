/*
 * Turns the server's answer to an authentication step into the Single that a caller waits on.
 * getAuthenticatorChallengeData branches on the profile result. CONTINUE and WAIT pass the
 * transaction's requirements to the shared coordinator's requirements handler together with a
 * MechanismMode. SUCCESS checks the organisation id and hands the result to the
 * BoundAuthenticators channel, and any other result ends the flow with an error. Before each
 * branch finishes the flow, it calls getId() on the requirements handler and finish() on the
 * presenter; responses without a profile result go to the subclass's getDisplayValue.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;
import com.lannono.sdk.common.data.network.model.DecisionType;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

public abstract class AuthFlowBase extends BaseInteractor {
    @NonNull
    private final InternalLogger describer = SdkServices.getDisplayValue().getLogger();
    @NonNull
    private final ActivityItemsHandler earlierItems;
    @NonNull
    private final FlowContext flowSource;
    @NonNull
    private final UiPresenter initializer;
    @NonNull
    private final OrganisationProvider organisation;

    /**
     * Supplies the outcome when the response, its profile or its result is null;
     * getAuthenticatorChallengeData returns it unchanged.
     */
    protected abstract Single<TransactionResult> getDisplayValue();

    public AuthFlowBase(@NonNull OrganisationProvider organisationSettings, @NonNull UiPresenter initializer, @NonNull ActivityItemsHandler activityHistory, @NonNull FlowContext flowContext, @NonNull ActivationFlow activationFlow) {
        super(activationFlow);
        this.organisation = organisationSettings;
        this.initializer = initializer;
        this.earlierItems = activityHistory;
        this.flowSource = flowContext;
    }

    @NonNull
    public final Single<TransactionResult> getAuthenticatorChallengeData(@Nullable ApiResponse<?> response, @NonNull BoundAuthenticators channel) throws SdkException {
        if (response != null && response.getProfile() != null && response.getProfile().getResult() != null) {
            switch (response.getProfile().getResult()) {
                case CONTINUE:
                case WAIT:
                    FlowContext context = this.flowSource;
                    // MechanismMode carries the flow context, history, presenter, channel and
                    // response state so the requirements handler can run the next step; the
                    // caller's outcome then arrives through channel.subject, which is returned
                    // just below.
                    MechanismMode mechanismmode = new MechanismMode(context, this.earlierItems, this.initializer, channel, response.getState());
                    RequirementsCombinationResult displayValue = response.getTransaction();
                    if (displayValue != null) {
                        context.coordinator.requirementsHandler.getDisplayName(displayValue, mechanismmode);
                        return channel.subject;
                    }
                    // Without a transaction the flow is torn down and the exception is thrown from
                    // this call, unlike the default branch, which returns an error Single instead.
                    context.coordinator.requirementsHandler.getId();
                    context.initializer.finish();
                    throw FlowException.getId(response);
                case SUCCESS:
                    this.flowSource.coordinator.requirementsHandler.getId();
                    this.initializer.finish();
                    OrganisationProvider settings = this.organisation;
                    // A null stored id turns off the organisation check below.
                    String id = settings.store.read(settings.organisationIdKey);
                    boolean mismatch = false;
                    if (response.getData() instanceof TransactionResult) {
                        TransactionResult transactionResult = (TransactionResult) response.getData();
                        TransactionMetadata metadata = transactionResult.getMetadata();
                        // A mismatch needs all of these: decision ALLOW, a stored id, metadata
                        // with an organisation id, and the two ids unequal. Stored "a" and
                        // metadata "b" with ALLOW fails with NOTIFICATION_ERROR; with any other
                        // decision the result still goes to the channel.
                        if (transactionResult.getDecision() == DecisionType.ALLOW && id != null && metadata != null && metadata.getOrganisationId() != null && !metadata.getOrganisationId().equals(id)) {
                            mismatch = true;
                        }
                    }
                    if (mismatch) {
                        return Single.error(FlowException.fromError(CallsignError.NOTIFICATION_ERROR, "Unable to process request"));
                    }
                    // Data that is not a TransactionResult is not given to the channel, yet its
                    // subject is still returned.
                    if (response.getData() instanceof TransactionResult) {
                        channel.getId((TransactionResult) response.getData());
                    }
                    return channel.subject;
                default:
                    this.flowSource.coordinator.requirementsHandler.getId();
                    this.initializer.finish();
                    return Single.error(FlowException.getId(response));
            }
        }
        return getDisplayValue();
    }
}
