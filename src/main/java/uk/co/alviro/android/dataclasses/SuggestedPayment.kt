/*
 * Pairs a Float payment amount with its SuggestedPaymentType, serialized through the generated
 * adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedPayment(
    val amount: Float,
    val type: SuggestedPaymentType,
)
