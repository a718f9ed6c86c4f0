package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

/**
 * Stand-in for the Callsign SDK's requirement in progress (vendor code that can't be had; RequirementStore names it
 * RequirementData, the name of the parcelable requirement): the requirement's id, the user it is for, its challenge
 * and its payload; withResult gives a copy that carries the result and the tenant.
 */
public final class RequirementInProgress<T> {
    @NonNull private final String requirementId;
    @Nullable private final String userId;
    @Nullable private final String challenge;
    @Nullable public final T payload;
    @Nullable public final RequirementResultType resultType;
    @Nullable public final String tenantId;

    public RequirementInProgress(@NonNull String requirementId, @Nullable String userId, @Nullable String challenge,
                                 @Nullable T payload) {
        this(requirementId, userId, challenge, payload, null, null);
    }

    private RequirementInProgress(@NonNull String requirementId, @Nullable String userId, @Nullable String challenge,
                                  @Nullable T payload, @Nullable RequirementResultType resultType, @Nullable String tenantId) {
        this.requirementId = requirementId;
        this.userId = userId;
        this.challenge = challenge;
        this.payload = payload;
        this.resultType = resultType;
        this.tenantId = tenantId;
    }

    @NonNull
    public RequirementInProgress<T> withResult(@NonNull RequirementResultType resultType, @Nullable String tenantId) {
        return new RequirementInProgress<>(requirementId, userId, challenge, payload, resultType, tenantId);
    }

    /** The requirement's id. */
    @NonNull
    public String getDisplayName() {
        return requirementId;
    }

    /** The user the requirement is for, as the tenant resolves it. */
    @Nullable
    public String getId() {
        return userId;
    }

    @Nullable
    public String getAuthenticatorChallengeData() {
        return challenge;
    }
}
