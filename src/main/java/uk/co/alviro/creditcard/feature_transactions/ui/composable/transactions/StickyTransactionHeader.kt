/*
 * Supplies lazy-list item content that shows a transaction list entry's text as a header.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem

/**
 * The text is read when the returned lambda composes, not when this function is called.
 */
internal fun StickyTransactionHeader(
    transaction: TransactionListItem
): @Composable LazyItemScope.() -> Unit = {
    transactionHeader(transaction.text)
}
