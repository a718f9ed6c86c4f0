/*
 * Bundles the fields of a payment request for Moshi JSON conversion; only idempotencyKey may be
 * null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPaymentRequestData (
    val cardAccountId: String,
    val amount: Amount,
    val source: SourceType,
    val accountStatus: AccountStatus,
    val payingCardDetails: PayingCardDetails,
    val idempotencyKey: String?
)
