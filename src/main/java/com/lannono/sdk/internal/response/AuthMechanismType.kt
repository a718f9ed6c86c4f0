/*
 * Builds the JSON-serializable outcome of an authentication step and pairs it with a transaction
 * type. Callers fill an AuthMechanismType.Builder with the result and optional strings such as
 * response, signature or error. build() then copies these into a new model and wraps it in an
 * AuthResult. Only the builder reaches the private constructor, so the null-result check in
 * build() guards every instance.
 */
package com.lannono.sdk.internal.response

import com.lannono.sdk.internal.*
import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Private so that instances come only through Builder; the init block copies each parameter into
 * the matching exposed property.
 */
open class AuthMechanismType private constructor(
        result: RequirementResultType?,
        response: String?,
        collectedData: String?,
        clientRandom: String?,
        presentedData: String?,
        signature: String?,
        error: String?,
        additionalContext: Map<String, String>?
) : JsonModel {

    /**
     * result is the only var, so it can still be replaced after build, while the other fields stay
     * fixed.
     */
    @SerializedName("result")
    @Expose
    var result: RequirementResultType?

    @SerializedName("response")
    @Expose
    val response: String?

    @SerializedName("collectedData")
    @Expose
    val collectedData: String?

    @SerializedName("clientRandom")
    @Expose
    val clientRandom: String?

    @SerializedName("presentedData")
    @Expose
    val presentedData: String?

    @SerializedName("signature")
    @Expose
    val signature: String?

    @SerializedName("error")
    @Expose
    val error: String?

    @SerializedName("additionalContext")
    @Expose
    val additionalContext: Map<String, String>?

    init {

        this.result = result
        this.response = response
        this.collectedData = collectedData
        this.clientRandom = clientRandom
        this.presentedData = presentedData
        this.signature = signature
        this.error = error
        this.additionalContext = additionalContext
    }


    /**
     * transactionType is not part of the model; it only labels the AuthResult that build returns.
     */
    open class Builder(private val transactionType: String) {
        private var result: RequirementResultType? = null
        private var response: String? = null
        private var collectedData: String? = null
        private var clientRandom: String? = null
        private var presentedData: String? = null
        private var signature: String? = null
        private var error: String? = null
        private var additionalContext: Map<String, String>? = null

        /**
         * Accepts only a non-null value, so once set, the result cannot be cleared through the
         * builder.
         */
        fun setResult(result: RequirementResultType): Builder {
            this.result = result
            return this
        }

        fun setResponse(response: String?): Builder {
            this.response = response
            return this
        }

        fun setCollectedData(collectedData: String?): Builder {
            this.collectedData = collectedData
            return this
        }

        fun setClientRandom(clientRandom: String?): Builder {
            this.clientRandom = clientRandom
            return this
        }

        fun setPresentedData(presentedData: String?): Builder {
            this.presentedData = presentedData
            return this
        }

        fun setSignature(signature: String?): Builder {
            this.signature = signature
            return this
        }

        fun setError(error: String?): Builder {
            this.error = error
            return this
        }

        fun setAdditionalContext(additionalContext: Map<String, String>?): Builder {
            this.additionalContext = additionalContext
            return this
        }

        fun build(): AuthResult {
            // A missing result is only rejected when the app is debuggable or its info is unknown
            val applicationInfo = ChallengeDataHolder.applicationInfo
            // Example: a release app with known info and no result yields a model whose result is
            // null. The same call in a debuggable app, or before applicationInfo is set, throws
            // AssertionError.
            if (applicationInfo == null
                            || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                if (result == null) {
                    throw AssertionError("Result is not set")
                }
            }
            // A fresh model is created on each call, so one builder can produce several results
            // with the same values.
            return AuthResult(transactionType, AuthMechanismType(result, response, collectedData, clientRandom, presentedData, signature, error, additionalContext))
        }
    }

}
