/*
 * Turns the requirement now in progress into a result builder, stamped with the chosen result
 * type, the tenant ID, the requirement's challenge data and an identifier the tenant context
 * resolves from its ID. Callers must set currentRequirement before calling resolve.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

public final class RequirementStore<T> {

    @Nullable
    public RequirementInProgress<T> currentRequirement;

    @NonNull
    private final TenantContext resolver = SdkServices.getInstance().getTenantContext();

    @NonNull
    public final RequirementResult.Builder resolve(@NonNull RequirementResultType resultType) {
        // With nothing in progress this throws, so no builder is made without a requirement.
        if (this.currentRequirement == null) {
            throw new IllegalStateException("No requirement currently in progress");
        }
        String tenantId = this.resolver.getTenantId();
        // withResult gives the data that both the challenge and the ID below are read from.
        RequirementInProgress<T> data = this.currentRequirement.withResult(resultType, tenantId);
        String challenge = data.getAuthenticatorChallengeData();
        String identifier = this.resolver.resolveIdentifier(data.getId());
        return new RequirementResult.Builder(data.getDisplayName()).resultType(resultType).tenantId(tenantId).challenge(challenge).identifier(identifier);
    }
}
