/*
 * Holds one bound authenticator's identity, channels, modes, mechanism, ranking numbers,
 * timestamps and status as a single immutable value that can be used wherever a JsonModel is
 * expected.
 */
package com.lannono.sdk.authentication.domain.model.authenticator

import com.lannono.arocontroller.model.policy.authentication.AuthMechanism
import com.lannono.arocontroller.model.policy.authentication.AuthenticatorStatus
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeliveryMode
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.ValidationMode
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * As a data class, equals, hashCode and copy use all eighteen constructor properties. The five
 * String fields and additionalAttributes can never be null, though the map may be empty. The other
 * twelve fields may be null, so callers must handle missing values.
 */
data class BoundAuthenticator(
    val authenticatorId: String,
    val authenticatorName: String,
    val deviceInstanceId: String,
    val channel: DeviceChannel?,
    val bindChannel: DeviceChannel?,
    val validationMode: ValidationMode?,
    val deliveryMode: DeliveryMode?,
    val displayId: String,
    val displayName: String,
    val mechanism: AuthMechanism?,
    val preference: Int?,
    val strength: Int?,
    val currentFailureCount: Int?,
    val isSuitableForDynamicLinking: Boolean?,
    val timestamp: Long?,
    val additionalAttributes: Map<String, String>,
    val authenticatorStatus: AuthenticatorStatus?,
    val lastBoundTimestamp: Long?
) : JsonModel
