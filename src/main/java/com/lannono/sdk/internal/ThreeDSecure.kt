/*
 * Carries optional 3-D Secure authentication details as an immutable JSON model; every field may
 * be null.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class ThreeDSecure(
        val issuer: Issuer?,
        val merchant: Merchant?,
        val transaction: Transaction3DS?,
        val riskScore: String?,
        val messageVersion: String?,
        val additionalAttributes: Map<String, String>?
) : JsonModel
