/*
 * Models a transaction context as twenty-five optional lists, one per category such as payment,
 * device, risk, compliance and telephony, each mapped to an upper-case JSON key for Gson. The
 * outer class is read-only once constructed. The nested Builder holds the same fields as mutable
 * vars, and its setters can be called in any order. Its build method then passes every field
 * positionally into the constructor. Any category that is never set stays null in both the builder
 * and the built context.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.context

import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.DeviceAction
import com.lannono.sdk.authentication.domain.model.transactioncontext.Location
import com.lannono.sdk.authentication.domain.model.transactioncontext.Risk
import com.lannono.sdk.authentication.domain.model.transactioncontext.Transaction
import com.lannono.sdk.authentication.domain.model.transactioncontext.UserIdentity
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceRequirement
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceResult
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.payment.Payment
import com.lannono.sdk.authentication.domain.model.transactioncontext.telephony.Telephony
import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.internal.Collector
import com.lannono.sdk.internal.Intervention
import com.lannono.sdk.internal.ThreeDSecure
import com.google.gson.annotations.SerializedName

class TransactionContext @JvmOverloads constructor(
    @SerializedName("PAYMENT")
    val payments: List<Payment>? = null,
    @SerializedName("OTHER")
    val others: List<Map<String, String>>? = null,
    @SerializedName("RISK")
    val risk: List<Risk>? = null,
    @SerializedName("USER")
    val user: List<UserIdentity>? = null,
    @SerializedName("LOCATION")
    val location: List<Location>? = null,
    @SerializedName("DEVICE")
    val device: List<Device>? = null,
    @SerializedName("DEVICE_ACTION")
    val deviceAction: List<DeviceAction>? = null,
    @SerializedName("GENERIC_ACTION")
    val genericAction: List<Map<String, String>>? = null,
    @SerializedName("CONTEXT_ID")
    val contextId: List<String>? = null,
    @SerializedName("SOURCE")
    val source: List<ContextSource>? = null,
    @SerializedName("TYPE")
    val type: List<ContextType>? = null,
    @SerializedName("METADATA")
    val metadata: List<Metadata>? = null,
    @SerializedName("AUTHENTICATOR")
    val authenticator: List<Authenticator>? = null,
    @SerializedName("AUTHENTICATION")
    val authentication: List<RequirementsCombinationResult>? = null,
    @SerializedName("COLLECTOR")
    val collector: List<Collector>? = null,
    @SerializedName("COLLECTION")
    val collection: List<RequirementsCombinationResult>? = null,
    @SerializedName("COMPLIANCE_REQUIREMENT")
    val complianceRequired: List<ComplianceRequirement>? = null,
    @SerializedName("COMPLIANCE_RESULT")
    val complianceResult: List<ComplianceResult>? = null,
    @SerializedName("TRANSACTION")
    val transaction: List<Transaction>? = null,
    @SerializedName("TELEPHONY")
    val telephony: List<Telephony>? = null,
    @SerializedName("TELEPHONE_RESULT")
    val telephoneResult: List<RequirementsCombinationResult>? = null,
    @SerializedName("INTERVENTION")
    val intervention: List<Intervention>? = null,
    @SerializedName("INTERVENTION_RESULT")
    val interventionResult: List<RequirementsCombinationResult>? = null,
    @SerializedName("THREE_D_SECURE")
    val threeDSecure: List<ThreeDSecure>? = null,
    @SerializedName("THREE_D_SECURE_RESULT")
    val threeDSecureResult: List<RequirementsCombinationResult>? = null
) : JsonModel
{
    // Mirrors the constructor's parameters one for one as public vars, so a context can be
    // assembled with named constructor arguments or with chained setters. As a data class it gets
    // equals, hashCode and copy over all twenty-five fields, so a partly filled builder can be
    // cloned and varied. A new field has to be added here, as a setter and in build.
    data class Builder(

        var payments: List<Payment>? = null,

        var others: List<Map<String, String>>? = null,

        var risk: List<Risk>? = null,

        var user: List<UserIdentity>? = null,

        var location: List<Location>? = null,

        var device: List<Device>? = null,

        var deviceAction: List<DeviceAction>? = null,

        var genericAction: List<Map<String, String>>? = null,

        var contextId: List<String>? = null,

        var source: List<ContextSource>? = null,

        var type: List<ContextType>? = null,

        var metadata: List<Metadata>? = null,

        var authenticator: List<Authenticator>? = null,

        var authentication: List<RequirementsCombinationResult>? = null,

        var collector: List<Collector>? = null,

        var collection: List<RequirementsCombinationResult>? = null,

        var complianceRequired: List<ComplianceRequirement>? = null,

        var complianceResult: List<ComplianceResult>? = null,

        var transaction: List<Transaction>? = null,

        var telephony: List<Telephony>? = null,

        var telephoneResult: List<RequirementsCombinationResult>? = null,

        var intervention: List<Intervention>? = null,

        var interventionResult: List<RequirementsCombinationResult>? = null,

        var threeDSecure: List<ThreeDSecure>? = null,

        var threeDSecureResult: List<RequirementsCombinationResult>? = null
    ) {

        /**
         * Each setter assigns its field and returns this builder through apply, so calls chain.
         * The parameter is non-null, so setting a field back to null needs a direct assignment to
         * the var.
         */
        fun payments(payments: List<Payment>) = apply{ this.payments = payments}

        /**
         * others and genericAction share the type List<Map<String, String>>, so the compiler
         * cannot catch one being passed where the other belongs.
         */
        fun others(others: List<Map<String, String>>) = apply { this.others = others }

        fun risk(risk: List<Risk>) = apply { this.risk = risk }

        fun user(user: List<UserIdentity>) = apply { this.user = user }

        fun location(location: List<Location>) = apply { this.location = location }

        fun device(device: List<Device>) = apply { this.device = device }

        fun deviceAction(deviceAction: List<DeviceAction>) = apply { this.deviceAction = deviceAction }

        fun genericAction(genericAction: List<Map<String, String>>) = apply { this.genericAction = genericAction }

        fun contextId(contextId: List<String>) = apply { this.contextId = contextId }

        fun source(source: List<ContextSource>) = apply { this.source = source }

        fun type(type: List<ContextType>) = apply { this.type = type }

        fun metadata(metadata: List<Metadata>) = apply { this.metadata = metadata }

        fun authenticator(authenticator: List<Authenticator>) = apply { this.authenticator = authenticator }

        /**
         * authentication, collection, telephoneResult, interventionResult and threeDSecureResult
         * all hold List<RequirementsCombinationResult>. Calling the wrong one of these setters
         * sends results under another category's JSON key without any error.
         */
        fun authentication(authentication: List<RequirementsCombinationResult>) = apply { this.authentication = authentication }

        fun collector(collector: List<Collector>) = apply { this.collector = collector }

        fun collection(collection: List<RequirementsCombinationResult>) = apply { this.collection = collection }

        fun complianceRequired(complianceRequired: List<ComplianceRequirement>) = apply { this.complianceRequired = complianceRequired }

        fun complianceResult(complianceResult: List<ComplianceResult>) = apply { this.complianceResult = complianceResult }

        fun transaction(transaction: List<Transaction>) = apply { this.transaction = transaction }

        fun telephony(telephony: List<Telephony>) = apply { this.telephony = telephony }

        /**
         * The JSON key for this field is TELEPHONE_RESULT, while its sibling uses TELEPHONY.
         */
        fun telephoneResult(telephoneResult: List<RequirementsCombinationResult>) = apply { this.telephoneResult = telephoneResult }

        fun intervention(intervention: List<Intervention>) = apply { this.intervention = intervention }

        fun interventionResult(interventionResult: List<RequirementsCombinationResult>) = apply { this.interventionResult = interventionResult }

        fun threeDSecure(threeDSecure: List<ThreeDSecure>) = apply { this.threeDSecure = threeDSecure }

        /**
         * A later call to any setter replaces the earlier list instead of appending to it: calling
         * threeDSecureResult twice keeps only the second list.
         */
        fun threeDSecureResult(threeDSecureResult: List<RequirementsCombinationResult>) = apply { this.threeDSecureResult = threeDSecureResult }

        /**
         * Passes the fields positionally in constructor order, so reordering either list silently
         * swaps same-typed fields such as authentication and collection. The lists are handed over
         * by reference, not copied. A builder reused after build therefore shares those list
         * instances with every context built from it.
         */
        fun build() = TransactionContext(
            payments,
            others,
            risk,
            user,
            location,
            device,
            deviceAction,
            genericAction,
            contextId,
            source,
            type,
            metadata,
            authenticator,
            authentication,
            collector,
            collection,
            complianceRequired,
            complianceResult,
            transaction,
            telephony,
            telephoneResult,
            intervention,
            interventionResult,
            threeDSecure,
            threeDSecureResult
        )
    }
}
