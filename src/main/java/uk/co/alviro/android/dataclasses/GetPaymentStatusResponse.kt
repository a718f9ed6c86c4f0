/*
 * Holds a payment status reply: a status string plus a typed data payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusResponse(
    val status: String,
    override val data: GetPaymentStatusData
) : InitialResponse
