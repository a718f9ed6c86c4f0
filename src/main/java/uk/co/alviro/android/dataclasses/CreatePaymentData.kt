/*
 * Result of creating a payment: status, response URL and payment id, all required strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePaymentData(
 val status: String,
 val responseUrl: String,
 val paymentId: String
)
