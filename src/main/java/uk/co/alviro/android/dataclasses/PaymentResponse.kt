/*
 * The envelope of a card payment answer, parsed by Moshi, with PaymentResponseData as its payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val status: String,
    override val data: PaymentResponseData
) : InitialResponse
