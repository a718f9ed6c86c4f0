/*
 * Direct debit state as Moshi parses it: bank account, chosen amount type, dates and balance.
 * amountType must match an AmountType constant's name exactly, or parsing fails.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectDebitData(
    val accountName: String,
    val accountNumber: String?,
    val sortCode: String?,
    val amountType: AmountType,
    val otherAmount: Float,
    val exists: Boolean,
    val hasAuthorised: Boolean,
    val hasPromoPlan: Boolean,
    val startDate: String?,
    val interimPayments: Boolean,
    val paymentRequested: Float,
    val dueDate: String,
    val balance: Float,
    val issuedDate: String
)
