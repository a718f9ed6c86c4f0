/*
 * Describes the request sent for a transaction as a Gson-serialised JsonModel. Every property is
 * marked @Expose and renamed by @SerializedName, so the JSON keys follow those names rather than
 * the Kotlin ones. Builder gathers the values through chained setters, and buildRequest hands them
 * to the constructor.
 */
package com.lannono.sdk.authentication.domain.model

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All ten properties are nullable and nothing here checks that any is set. transactionContext goes
 * out under the key "context". With Gson's default settings, null properties are left out of the
 * JSON.
 */
open class RequestDetails(
    @Expose
    @SerializedName("context")
    val transactionContext: TransactionContext?,

    @Expose
    @SerializedName("transactionChannel")
    val transactionChannel: String?,

    @Expose
    @SerializedName("transactionId")
    val transactionId: String?,

    @Expose
    @SerializedName("externalSessionId")
    val externalSessionId: String?,

    @Expose
    @SerializedName("service")
    val service: String?,

    @Expose
    @SerializedName("segment")
    val segment: String?,

    @Expose
    @SerializedName("transactionTags")
    val transactionTags: List<String>?,

    @Expose
    @SerializedName("additionalMetadata")
    val additionalMetadata: Map<String, String>?,

    @Expose
    @SerializedName("additionalTransactionInformation")
    val additionalTransactionInformation: Map<String, String>?,

    @Expose
    @SerializedName("additionalContext")
    val additionalContext: Map<String, String>?
) : JsonModel {

    /**
     * Every field starts as null, so a setter that is never called leaves that property null in
     * the built request.
     */
    class Builder {
        private var transactionContext: TransactionContext? = null
        private var transactionChannel: String? = null
        private var transactionId: String? = null
        private var externalSessionId: String? = null
        private var service: String? = null
        private var segment: String? = null
        private var transactionTags: List<String>? = null
        private var additionalMetadata: Map<String, String>? = null
        private var additionalTransactionInformation: Map<String, String>? = null
        private var additionalContext: Map<String, String>? = null

        /**
         * Each setter stores its argument, null included, and returns this builder through apply
         * so calls chain, e.g. Builder().setTransactionId(id).setService(s).buildRequest().
         */
        fun setTransactionContext(context: TransactionContext?) = apply { transactionContext = context }
        fun setTransactionChannel(channel: String?) = apply { transactionChannel = channel }
        fun setTransactionId(id: String?) = apply { transactionId = id }
        fun setExternalSessionId(externalSessionId: String?) = apply { this.externalSessionId = externalSessionId }
        fun setService(service: String?) = apply { this.service = service }
        fun setSegment(segmentArg: String?) = apply { segment = segmentArg }
        fun setTransactionTags(tags: List<String>?) = apply { transactionTags = tags }
        fun setAdditionalMetadata(metadata: Map<String, String>?) = apply { additionalMetadata = metadata }
        fun setAdditionalTransactionInformation(information: Map<String, String>?) = apply { additionalTransactionInformation = information }
        fun setAdditionalContext(context: Map<String, String>?) = apply { additionalContext = context }

        /**
         * Arguments are positional, and several share the type String? or Map<String, String>?, so
         * their order must match the constructor exactly, since a swap would still compile. Each
         * call makes a new RequestDetails holding the same list and map references the builder was
         * given.
         */
        fun buildRequest() = RequestDetails(
            transactionContext,
            transactionChannel,
            transactionId,
            externalSessionId,
            service,
            segment,
            transactionTags,
            additionalMetadata,
            additionalTransactionInformation,
            additionalContext)
    }
}
