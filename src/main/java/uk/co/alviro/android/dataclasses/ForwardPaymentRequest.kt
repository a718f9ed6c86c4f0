/*
 * Carries one required string that Moshi maps to and from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardPaymentRequest(
    val value: String,
)
