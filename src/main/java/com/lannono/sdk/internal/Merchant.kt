/*
 * Carries nullable merchant id, name, category and country codes plus extra string attributes as a
 * JsonModel.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class Merchant(
    val merchantId: String?,
    val merchantName: String?,
    val merchantCategoryCode: String?,
    val merchantCountryCode: String?,
    val additionalAttributes: Map<String, String>?
) : JsonModel
