/*
 * Wraps one required paymentId; Moshi generates its JSON adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusRequest(
    val paymentId: String
)
