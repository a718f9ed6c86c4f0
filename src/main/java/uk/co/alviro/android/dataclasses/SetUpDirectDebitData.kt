/*
 * Carries the bank account number, sort code and amount details that a direct debit set-up sends
 * as JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUpDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String,
    val amountType: AmountType,
    val otherAmount: Double
)
