/*
 * Builds the fixed objects a passcode challenge needs: a primary passcode authenticator, policy
 * metadata copied from collection details, a requirements result with an empty result map, local
 * data collection requests and a random challenge id. The functions keep no state between calls,
 * and @JvmStatic lets Java callers invoke them without going through Companion.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.arocontroller.model.policy.authentication.AuthMechanism
import com.lannono.arocontroller.model.policy.authentication.AuthMechanismMode
import com.lannono.arocontroller.model.policy.authentication.AuthMechanismType
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import java.util.HashMap
import java.util.UUID

internal class AuthenticatorChallengeData {

    companion object {

        @JvmStatic
        fun createAuthenticator(): Authenticator {
            // The mechanism is PASSCODE in PRIMARY mode, and the built authenticator is named
            // "passcode".
            val mechanism = AuthMechanism(AuthMechanismType.PASSCODE,
                    AuthMechanismMode.PRIMARY)
            return Authenticator.Builder("passcode", mechanism).build()
        }

        @JvmStatic
        fun createMetadata(tenantId: String, details: CollectionDetails): Metadata {
            return Metadata().apply {
                this.tenantId = tenantId
                // The collection session id becomes the external session id, and the custom
                // attributes are copied as additionalMetadata.
                this.externalSessionId = details.sessionId
                this.transactionId = details.transactionId
                this.userId = details.userId
                this.additionalMetadata = details.customAttributes
            }
        }

        @JvmStatic
        fun createAnonymousMetadata(
            tenantId: String,
            details: AnonymousCollectionDetails
        ): Metadata {
            return Metadata().apply {
                this.tenantId = tenantId
                // Unlike createMetadata, no user id is set here, and the transaction type is
                // marked "ANONYMOUS" instead.
                this.externalSessionId = details.sessionId
                this.transactionId = details.transactionId
                this.additionalMetadata = details.customAttributes
                this.transactionType = "ANONYMOUS"
            }
        }

        @JvmStatic
        fun createRequirementsResult(mode: com.lannono.sdk.internal.AuthMechanismMode): RequirementsCombinationResult {
            // Each call passes a new HashMap, so no two results share one result map.
            return RequirementsCombinationResult
                .Builder(mode, 1L)
                .setResultMap(HashMap())
                .build()
        }

        // An empty list requests every collector type
        @JvmStatic
        fun createAdditionalMetadata(collectorTypes: List<CollectorType>): DataCollectionRequest =
            DataCollectionRequest(
                CollectionRequester::class.java.simpleName,
                collectionMode = CollectionMode.LOCAL,
                collectorTypes = collectorTypes.takeIf { it.isNotEmpty() }
                    ?.map { it.name }
                    ?: CollectorType.values().toList().map { it.name }
            )

        /**
         * Unlike createAdditionalMetadata, this requests only the MOBILE_DEVICE collector, even
         * though the requester name and local mode are the same.
         */
        @JvmStatic
        fun defaultAdditionalMetadata() = DataCollectionRequest(
            CollectionRequester::class.java.simpleName,
            collectionMode = CollectionMode.LOCAL,
            collectorTypes = listOf("MOBILE_DEVICE")
        )

        /**
         * Each call returns a fresh random UUID string in the hyphenated 36-character form.
         */
        @JvmStatic
        fun newChallengeId() = UUID.randomUUID().toString()
    }
}
