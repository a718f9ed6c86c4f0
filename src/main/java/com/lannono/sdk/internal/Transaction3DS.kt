/*
 * Carries a 3DS transaction's nullable id, currency, amount, channel, payment details and extra
 * string attributes as a JsonModel.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class Transaction3DS(
    val transactionId: String?,
    val currency: String?,
    val amount: Double?,
    val channel: String?,
    val payment: Payment3DS?,
    val additionalAttributes: Map<String, String>?,
) : JsonModel
