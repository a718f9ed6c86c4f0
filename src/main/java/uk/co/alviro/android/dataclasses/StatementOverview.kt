/*
 * Holds one statement's summary figures as Doubles plus a PDF-availability flag, read and written
 * by the generated adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementOverview(
    val previousStatementBalance: Double,
    val newTransactionsAndCharges: Double,
    val paymentsAndCredits: Double,
    val statementBalance: Double,
    val hasPdfStatement: Boolean,
)
