/*
 * Holds a numeric amount and its amountType string for Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOnlineAmount(val amount: Double, val amountType: String)
