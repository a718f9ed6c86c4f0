/*
 * Holds card details and optional extra string attributes as a JsonModel; every field may be null.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class Payment3DS(
    val cardNumber: String?,
    val cardExpiryMonth: String?,
    val cardExpiryYear: String?,
    val cardType: String?,
    val cardHolderName: String?,
    val additionalAttributes: Map<String, String>?
) : JsonModel {

}
