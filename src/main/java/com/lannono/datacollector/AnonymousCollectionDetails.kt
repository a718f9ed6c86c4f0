package com.lannono.datacollector

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.internal.SdkTextUtils

/**
 * Anonymous collection details for collecting data which are not tied to any particular user.
 * @param sessionId Session identifier.
 * @param transactionId Transaction identifier.
 * @param customAttributes Optional custom attributes.
 * @param collectors Types of data to collect.
 */
class AnonymousCollectionDetails private constructor(
    val sessionId: String,
    val transactionId: String,
    val customAttributes: Map<String, String>? = null,
    val collectors: List<CollectorType>
) {
    /**
     * As a data class, equals and hashCode use only sessionId and transactionId. Builders with
     * different collectors or attributes therefore compare equal.
     */
    data class Builder(
        private val sessionId: String,
        private val transactionId: String,
    ) {
        private val collectorTypes: MutableList<CollectorType> = mutableListOf()
        private val textUtils = SdkTextUtils()
        private var customAttributes: Map<String, String>? = null

        /**
         * Builds new AnonymousCollectionDetails parameters.
         *
         * @return New instance of AnonymousCollectionDetails class.
         * @throws IllegalArgumentException If session or transaction ID is empty.
         */
        fun build(): AnonymousCollectionDetails {
            // Only an empty ID is rejected. A whitespace-only ID such as " " has length 1 and
            // passes.
            require(sessionId.length > 0) { "Session ID not valid" }
            require(transactionId.length > 0) { "Transaction ID not valid" }

            // The built instance holds this builder's own list, so collectors added after build
            // also appear in it. An empty collector list is accepted.
            return AnonymousCollectionDetails(
                sessionId = sessionId,
                transactionId = transactionId,
                customAttributes = customAttributes,
                collectors = collectorTypes,
            )
        }

        /**
         * Adds mobile call status to collection details.
         *
         * @return This builder instance.
         */
        fun collectCallStatus(): Builder {
            // Each call appends again, so the list keeps duplicates in call order.
            collectorTypes.add(CollectorType.CALL_STATUS)
            return this
        }

        /**
         * Adds device information to collection details.
         *
         * @return This builder instance.
         */
        fun collectDeviceInfo(): Builder {
            collectorTypes.add(CollectorType.MOBILE_DEVICE)
            return this
        }

        /**
         * Adds device location to collection details.
         *
         * @return This builder instance.
         */
        fun collectLocation(): Builder {
            collectorTypes.add(CollectorType.MOBILE_LOCATION)
            return this
        }

        /**
         * Sets custom attributes to collection details.
         *
         * @return This builder instance.
         */
        fun customAttributes(attributes: Map<String, String>): Builder {
            // Replaces any earlier map rather than merging with it, and keeps the map as given.
            customAttributes = attributes
            return this
        }

    }
}
