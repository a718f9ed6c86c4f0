/*
 * JSON model of an organisation, with an optional id, name and additional properties.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

internal data class Organisation(
    val id: String?,
    val name: String?,
    val additionalProperties: AdditionalProperties?
) : JsonModel
