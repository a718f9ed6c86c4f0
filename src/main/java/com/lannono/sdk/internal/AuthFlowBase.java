package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.common.data.network.model.DecisionType;
import com.lannono.sdk.common.data.network.model.TransactionResult;

import io.reactivex.Single;

public abstract class AuthFlowBase extends BaseInteractor {
    @NonNull
    private final SdkLogger describer = SdkServices.getDisplayValue().getLogger();
    @NonNull
    private final ActivityHistory earlierItems;
    @NonNull
    private final FlowContext flowSource;
    @NonNull
    private final Initializer initializer;
    @NonNull
    private final OrganisationSettings organisation;

    protected abstract Single<TransactionResult> getDisplayValue();

    public AuthFlowBase(@NonNull OrganisationSettings organisationSettings, @NonNull Initializer initializer, @NonNull ActivityHistory activityHistory, @NonNull FlowContext flowContext, @NonNull ActivationFlow activationFlow) {
        super(activationFlow);
        this.organisation = organisationSettings;
        this.initializer = initializer;
        this.earlierItems = activityHistory;
        this.flowSource = flowContext;
    }

    @NonNull
    public final Single<TransactionResult> getAuthenticatorChallengeData(@Nullable PolicyResponse<?> response, @NonNull ResultChannel channel) throws FlowException {
        if (response != null && response.getProfile() != null && response.getProfile().getAuthenticatorChallengeData() != null) {
            switch (response.getProfile().getAuthenticatorChallengeData()) {
                case CONTINUE:
                case WAIT:
                    FlowContext context = this.flowSource;
                    MechanismMode mechanismmode = new MechanismMode(context, this.earlierItems, this.initializer, channel, response.getDisplayName());
                    RequirementsCombinationResult displayValue = response.getDisplayValue();
                    if (displayValue != null) {
                        context.coordinator.requirementsHandler.getDisplayName(displayValue, mechanismmode);
                        return channel.result;
                    }
                    context.coordinator.requirementsHandler.getId();
                    context.initializer.finish();
                    throw FlowException.getId(response);
                case SUCCESS:
                    this.flowSource.coordinator.requirementsHandler.getId();
                    this.initializer.finish();
                    OrganisationSettings settings = this.organisation;
                    String id = settings.store.read(settings.idKey);
                    boolean mismatch = false;
                    if (response.getId() instanceof TransactionResult) {
                        TransactionResult transactionResult = (TransactionResult) response.getId();
                        TransactionMetadata metadata = transactionResult.getMetadata();
                        if (transactionResult.getDecision() == DecisionType.ALLOW && id != null && metadata != null && metadata.getOrganisationId() != null && !metadata.getOrganisationId().equals(id)) {
                            mismatch = true;
                        }
                    }
                    if (mismatch) {
                        return Single.error(FlowException.fromError(CallsignError.NOTIFICATION_ERROR, "Unable to process request"));
                    }
                    if (response.getId() instanceof TransactionResult) {
                        channel.getId((TransactionResult) response.getId());
                    }
                    return channel.result;
                default:
                    this.flowSource.coordinator.requirementsHandler.getId();
                    this.initializer.finish();
                    return Single.error(FlowException.getId(response));
            }
        }
        return getDisplayValue();
    }
}
