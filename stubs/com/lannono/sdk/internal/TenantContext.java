package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.initialization.Configuration;

/**
 * Stand-in for the Callsign SDK's tenant context (vendor code that can't be had): the tenant is the organization the
 * SDK is configured for; an identifier resolves to itself, as the in-process gateway keeps no aliases.
 */
public final class TenantContext {

    @Nullable
    public String getTenantId() {
        Configuration configuration = SdkRepository.getInstance().getConfiguration();
        return configuration == null ? null : configuration.getOrganizationId();
    }

    @Nullable
    public String resolveIdentifier(@Nullable String identifier) {
        return identifier;
    }
}
