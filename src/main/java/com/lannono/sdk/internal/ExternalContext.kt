/*
 * Defines an immutable record of one external context, built from optional pieces: identifiers,
 * device, location, risk, payment, compliance, user, transaction and action data. Several inputs
 * sit beside a RequirementsCombinationResult that holds their outcome, such as authenticator with
 * authentication, collector with collection, and threeDSecure with threeDSecureResult.
 */
package com.lannono.sdk.internal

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
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.ContextSource
import com.lannono.sdk.authentication.domain.model.transactioncontext.context.ContextType
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device
import com.lannono.sdk.authentication.domain.model.transactioncontext.payment.Payment
import com.lannono.sdk.authentication.domain.model.transactioncontext.telephony.Telephony
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Every one of the 25 properties is nullable and has no default, so each constructor call must
 * pass all of them, with null for any part that is absent. Because this is a data class, equals,
 * hashCode, toString and copy cover all 25 properties. Two values are equal only when every part
 * matches, including the other and genericAction maps.
 */
data class ExternalContext(
  val contextId: String?,
  val source: ContextSource?,
  val type: ContextType?,
  val metadata: Metadata?,
  val device: Device?,
  val location: Location?,
  val authenticator: Authenticator?,
  val authentication: RequirementsCombinationResult?,
  val collector: Collector?,
  val collection: RequirementsCombinationResult?,
  val risk: Risk?,
  val payment: Payment?,
  val complianceRequired: ComplianceRequirement?,
  val complianceResult: ComplianceResult?,
  val user: UserIdentity?,
  val transaction: Transaction?,
  val telephony: Telephony?,
  val telephoneResult: RequirementsCombinationResult?,
  val intervention: Intervention?,
  val interventionResult: RequirementsCombinationResult?,
  val threeDSecure: ThreeDSecure?,
  val threeDSecureResult: RequirementsCombinationResult?,
  val other: Map<String, String>?,
  val deviceAction: DeviceAction?,
  val genericAction: Map<String, String>?,
) : JsonModel
