/*
 * Turns a statement transaction into a clickable lazy-list row. TransactionsUtils.wrapTransaction
 * supplies the title, amount text, date, colour and icon, and a TransactionClickAction sends taps
 * to the view model.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.transactions.TransactionsUtils
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

/**
 * The transaction is wrapped again on every composition. The category name comes from the raw
 * transaction, not the wrapper. The date is the subtitle and the amount is the end title.
 */
internal fun StickyTransactionItem(
    transaction: StatementTransaction,
    viewModel: TransactionsListComposeViewModel,
    context: Context
): @Composable LazyItemScope.() -> Unit = {

    val wrappedTransaction = TransactionsUtils.wrapTransaction(transaction)
    val title = wrappedTransaction.title
    val amount = wrappedTransaction.amountText
    val date = wrappedTransaction.date
    val colour = wrappedTransaction.colorRes
    val icon = wrappedTransaction.icon
    val categoryName = transaction.category.name

    transactionListItem(
        title = title,
        subTitle = date,
        endTitle = amount,
        colour = colour,
        icon = icon,
        onClick = TransactionClickAction(viewModel, context, transaction),
        categoryName = categoryName
    )
}
