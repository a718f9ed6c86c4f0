/*
 * Converts server policy models into SDK models: toMetadata copies the six metadata fields into a
 * new Metadata, and toAuthenticatorChallenges converts a challenge tree by mapping each child list
 * with the same method. A null input gives null metadata or an empty list, so challenges whose
 * children are null end up with an empty child list.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;

import java.util.ArrayList;
import java.util.List;

public final class MetadataMapper {

    @Nullable
    public static Metadata toMetadata(@Nullable com.lannono.arocontroller.model.policy.Metadata serverMetadata) {
        return serverMetadata == null ? null : new Metadata(serverMetadata.getTenantId(),
                serverMetadata.getUserId(),
                serverMetadata.getTransactionId(),
                serverMetadata.getExternalSessionId(),
                serverMetadata.getAdditionalMetadata(),
                serverMetadata.getTransactionType());
    }

    @NonNull
    public final List<AuthenticatorChallengeData> toAuthenticatorChallenges(@Nullable List<ServerAuthenticatorChallenge> serverAuthenticatorChallenges) {
        if (serverAuthenticatorChallenges == null) {
            return new ArrayList<>();
        }
        // Presized to the input and filled in order, so the output keeps the server's challenge
        // order; recursion depth equals the depth of the tree.
        List<AuthenticatorChallengeData> authenticatorChallenges = new ArrayList<>(serverAuthenticatorChallenges.size());
        for (ServerAuthenticatorChallenge serverAuthenticatorChallenge : serverAuthenticatorChallenges) {
            authenticatorChallenges.add(new AuthenticatorChallengeData(
                    serverAuthenticatorChallenge.getDisplayName(),
                    serverAuthenticatorChallenge.getDisplayValue(),
                    serverAuthenticatorChallenge.getAuthenticatorChallengeData(),
                    toAuthenticatorChallenges(serverAuthenticatorChallenge.getChildren())));
        }
        return authenticatorChallenges;
    }
}
