/*
 * Holds a transaction decision read from JSON by Gson. Each field is filled from the key named in
 * its SerializedName annotation, and every field is nullable and defaults to null, so any key
 * missing from the payload stays null. Because the class is Serializable, Java serialization of an
 * instance works only if every non-null field's value is also serializable.
 */
package com.lannono.sdk.common.data.network.model

import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.ComplianceResult
import com.lannono.sdk.internal.AuthMechanism
import com.lannono.sdk.internal.AuthMechanismType
import com.lannono.sdk.internal.ExternalServiceResult
import com.lannono.sdk.internal.RationaleFactor
import com.lannono.sdk.internal.TransactionControl
import com.lannono.sdk.internal.TransactionMetadata
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionResult(
    @SerializedName(value = "decisionId")
    val decisionId: String? = null,
    @SerializedName(value = "metadata")
    val metadata: TransactionMetadata? = null,
    @SerializedName(value = "policy")
    val policy: AuthMechanism? = null,
    @SerializedName(value = "rulesets")
    val rulesets: List<AuthMechanismType>? = null,
    @SerializedName(value = "complianceResults")
    val complianceResults: List<ComplianceResult>? = null,
    @SerializedName(value = "externalServiceResults")
    val externalServiceResults: List<ExternalServiceResult>? = null,
    @SerializedName(value = "control")
    val control: TransactionControl? = null,
    @SerializedName(value = "timestamp")
    val timestamp: Long? = null,
    @SerializedName(value = "decision")
    var decision: DecisionType? = null,
    @SerializedName(value = "rationale")
    val rationale: List<RationaleFactor>? = null,
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "dataMappingResults")
    val dataMappingResults: List<GenericChallengeData>? = null
) : JsonModel, Serializable
