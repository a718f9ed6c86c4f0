/*
 * Holds one pending transaction for Moshi JSON conversion; only threeDSRequestorAppUrl may be
 * null, and it defaults to an empty string when omitted.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransaction(
    val id: String,
    val merchantName: String,
    val amount: Double,
    val amountAsInteger: Int,
    val merchantCurrencyCode: String,
    val transactionDateTime: String,
    val pan: String,
    val threeDSRequestorAppUrl: String? = ""
)
