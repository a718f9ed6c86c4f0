package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Defines an Issuer
 *
 * @param issuerId The issuer id/name.
 * @param additionalAttributes Additional attributes (optional)
 */
data class Issuer(val issuerId: String?, val additionalAttributes: Map<String, String>?) : JsonModel
