/*
 * Amount and currency for a new payment, both required strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePaymentRequest(
 val amount: String,
 val currency: String)
