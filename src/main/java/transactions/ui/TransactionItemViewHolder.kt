/*
 * RecyclerView holder for one statement transaction row. bind stores the transaction as the view's
 * tag and fills title, date, amount, icon, colour and font from a TransactionItemInfo wrapped by
 * TransactionsUtils. A click reads the tag back, hands it to the optional listener and then clears
 * accessibility focus, so the tag set in bind is what every click acts on.
 */
package transactions.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.transactions.TransactionsUtils
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.TransactionResources
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsAdapter
import uk.co.alviro.creditcard.feature_transactions.model.TransactionItemInfo
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

class TransactionItemViewHolder constructor(
    view: TransactionItem,
    private val listener: TransactionsAdapter.ItemClickListener?
) :
    RecyclerView.ViewHolder(
        view
    ) {
    private val transactionView: TransactionItem = view

    init {
        view.setOnClickListener {
            handleClick(this, it)
        }
    }

    private fun handleClick(holder: TransactionItemViewHolder, it: View) {
        // With no listener or no transaction tag the click only clears focus.
        val transaction = it.tag as? StatementTransaction
        transaction?.let { transaction ->
            holder.listener?.onItemClick(transaction)
        }
        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
    }

    fun bind(data: StatementTransaction?) {
        // The tag is set first, even to null, so a click always sees the latest bound data.
        transactionView.tag = data
        //wrap transaction data
        data?.let {
            val transaction: TransactionItemInfo = TransactionsUtils.wrapTransaction(it)
            transactionView.setTransactionTitle(transaction.title)
            transactionView.setTransactionDescription(transaction.date)
            // The date line shows only for pending transactions.
            transactionView.setDescriptionVisible(it.category == TransactionCategory.PENDING)
            transactionView.setTransactionValue(transaction.amountText)
            val icon = transaction.icon
            // The icon is either a resource id or a URL string; any other type leaves the previous
            // icon in place.
            if (icon is Int) {
                transactionView.setTransactionIcon(icon)
            } else if (icon is String) {
                transactionView.setTransactionIconByUrl(icon)
            }
            transactionView.setTransactionValueColour(transaction.colorRes)
            // If getFont returns null the current font is kept.
            ResourcesCompat.getFont(transactionView.context, TransactionResources.font)
                ?.let { transactionView.setFont(it) }
        }

    }

}
