/*
 * Stateless helpers for the transactions screen. They produce month filter labels, a dispute URL
 * built from a statement transaction, and icon drawable ids per transaction category.
 */
package app.transactions

import android.content.Context
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.feature_transactions.Drawables
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

object TransactionsUtils {
    /**
     * A null or non-Month filter falls back to the default month label.
     */
    fun getMonthLabel(context: Context, filterItem: TransactionsListComposeViewModel.FilterItem?): String =
        (filterItem as? TransactionsListComposeViewModel.FilterItem.Month)?.displayText
            ?: context.getString(Strings.defaultMonthLabel)

    fun buildFilterLabels(
        context: Context,
        selected: TransactionsListComposeViewModel.FilterItem?,
        list: List<TransactionsListComposeViewModel.FilterItem>?
    ): Pair<Int, Array<String>>? {
        if (list == null) return null
        // The selected index comes from the Month's own index, not its position in the list. It is
        // 0 when selected is null or not a Month.
        val index = (selected as? TransactionsListComposeViewModel.FilterItem.Month)?.index ?: 0
        // Non-Month items get the default label, so the array has exactly one label per list item.
        val labels = list.map { item ->
            (item as? TransactionsListComposeViewModel.FilterItem.Month)?.displayText
                ?: context.getString(Strings.defaultMonthLabel)
        }
        return index to labels.toTypedArray()
    }

    /**
     * Reference, formatted date and amount are appended to the query string as they are. The date
     * uses the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    fun buildDisputeReasonUrl(baseUrl: String, statementTransaction: StatementTransaction): String =
        baseUrl + "/dispute/steps/reasons?ref=" + statementTransaction.refNo + "&date=" +
            DateFormatter.format(statementTransaction.date, "yyyy-MM-dd'T'HH:mm:ss") +
            "&value=" + statementTransaction.amount

    fun getCategoryTitleRes(category: TransactionCategory?, showBadge: Boolean?): Int =
        when (category) {
            // The badge icon is used only when showBadge is exactly true; null and false give the
            // plain icon. MEMO shares the plain icon, and a null category falls to the default.
            TransactionCategory.TRANSACTION -> if (showBadge == true) Drawables.icTransactionBadge else Drawables.icTransaction
            TransactionCategory.PENDING -> Drawables.icPending
            TransactionCategory.FEE -> Drawables.icFee
            TransactionCategory.CREDIT -> Drawables.icCredit
            TransactionCategory.MEMO -> Drawables.icTransaction
            else -> Drawables.icCategoryDefault
        }

    fun wrapTransaction(statementTransaction: StatementTransaction): TransactionItemInfo =
        TransactionItemInfo(statementTransaction)
}
