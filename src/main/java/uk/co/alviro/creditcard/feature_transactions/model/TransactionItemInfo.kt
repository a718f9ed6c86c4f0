/*
 * Works out everything one transaction row displays (title, date, amount, category name, icon and
 * colour) from a StatementTransaction in one init pass. Merchant data from the enriched
 * transaction takes priority where present, and the category decides the fallbacks.
 */
package uk.co.alviro.creditcard.feature_transactions.model

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.compositionLocalOf
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Drawables

val LocalTransactionsListState = compositionLocalOf {
    LazyListState()
}

data class TransactionItemInfo(
    val statementTransaction: StatementTransaction,
) {
    val title: String
    val date: String
    val amountText: String
    val categoryName: String
    val icon: Any
    val colorRes: Int

    init {
        val enrichedTransaction = statementTransaction.enrichedTransaction

        // A blank merchant name also falls back to the description. categoryName below instead
        // takes any non-null merchant name, even a blank one.
        title = enrichedTransaction?.merchant?.name?.ifBlank { null }
            ?: statementTransaction.description

        val category = statementTransaction.category
        // Only pending rows show a date.
        date = when (category) {
            TransactionCategory.PENDING -> statementTransaction.dateWithDayMonth ?: ""
            else -> ""
        }

        val amount = statementTransaction.amount

        amountText = amount.formatCurrency()

        categoryName = enrichedTransaction?.merchant?.name
            ?: statementTransaction.category.name

        // Falls back to a category icon when the merchant has no logo
        val logoUrl = enrichedTransaction?.merchant?.logoUrl
        // icon holds either a logo URL string or a drawable resource, so readers must handle both.
        // For example, a TRANSACTION of -20.0 with no logo gets the negative transaction icon.
        icon = if (logoUrl.isNullOrBlank()) {
            when (category) {
                TransactionCategory.PENDING -> Drawables.pendingIcon
                TransactionCategory.FEE -> Drawables.feeIcon
                TransactionCategory.CREDIT -> Drawables.creditIcon
                TransactionCategory.TRANSACTION -> if (amount < 0) {
                    Drawables.negativeTransactionIcon
                } else {
                    Drawables.transactionIcon
                }

                else -> Drawables.transactionIcon
            }
        } else {
            logoUrl
        }

        // Any non-pending negative amount also uses the credit colour, so a FEE of -5.0 shows in
        // credit colour and a FEE of 5.0 in the default colour.
        colorRes = when (category) {
            TransactionCategory.PENDING -> Colors.pendingAmountColor
            TransactionCategory.CREDIT -> Colors.creditAmountColor
            else -> if (amount < 0) {
                Colors.creditAmountColor
            } else {
                Colors.defaultAmountColor
            }
        }
    }
}
