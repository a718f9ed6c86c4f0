/*
 * Wraps a list of SmartPayment items under one JSON key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPaymentList(
    val list: List<SmartPayment>
)
