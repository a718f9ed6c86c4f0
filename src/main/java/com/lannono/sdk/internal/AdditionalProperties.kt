/*
 * JSON model carrying an optional IT support email address, possibly null.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

internal data class AdditionalProperties(
    val itSupportEmail: String?
) : JsonModel
