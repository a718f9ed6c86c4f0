package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

/**
 * Stand-in for the Callsign gateway's challenge item as it travels in a server policy (vendor code that can't be
 * had): its display name and value, its own id (the field that MetadataMapper reads as getAuthenticatorChallengeData)
 * and its nested items, which MetadataMapper maps to the SDK's AuthenticatorChallengeData.
 */
public final class ServerAuthenticatorChallenge implements JsonModel {
    @Nullable @SerializedName("displayName") private final String displayName;
    @Nullable @SerializedName("displayValue") private final String displayValue;
    @Nullable @SerializedName("id") private final String id;
    @Nullable @SerializedName("children") private final List<ServerAuthenticatorChallenge> children;

    public ServerAuthenticatorChallenge(@Nullable String displayName, @Nullable String displayValue, @Nullable String id,
                                        @Nullable List<ServerAuthenticatorChallenge> children) {
        this.displayName = displayName;
        this.displayValue = displayValue;
        this.id = id;
        this.children = children;
    }

    @Nullable public String getDisplayName() { return displayName; }

    @Nullable public String getDisplayValue() { return displayValue; }

    @Nullable public String getAuthenticatorChallengeData() { return id; }

    @Nullable public List<ServerAuthenticatorChallenge> getChildren() { return children; }
}
