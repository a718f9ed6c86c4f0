/*
 * Holds one collector's settings as a JsonModel: class name, maximum duration, types, permission
 * flag and two extra-attribute collections.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType
import com.lannono.sdk.common.data.network.model.JsonModel

data class Collector(
    val className: String?,
    val maxDuration: Long,
    val collectorTypes: List<CollectorType>?,
    val permissionRequired: Boolean,
    val additionalAttributes: List<String>?,
    val additionalCollectorAttributes: Map<String, String>?
) : JsonModel
