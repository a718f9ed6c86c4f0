/*
 * Bundles one transactions-list entry: a nullable statement transaction, nullable group data, and
 * an optional engagement offer that defaults to null.
 */
package uk.co.alviro.creditcard.feature_transactions.model

import uk.co.alviro.android.dataclasses.Offer
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

data class TransactionsItems(
    val transactionsData: StatementTransaction?,
    val transactionGroupData: TransactionGroupData?,
    val engagementOffer: Offer? = null,
)
