/*
 * RecyclerView holder for a transaction group header. bind stores the group as the view's tag and
 * shows its formatted total and date; a click reads the tag back, passes the group to the listener
 * and clears accessibility focus.
 */
package transactions.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.deprecated.TransactionsAdapter
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle

class TransactionGroupViewHolder constructor(
    view: TransactionGroupTitle,
    private val onClick: TransactionsAdapter.GroupClickListener
) :
    RecyclerView.ViewHolder(view) {
    private val titleView: TransactionGroupTitle = view

    init {
        view.setOnClickListener {
            handleClick(this, it)
        }
    }

    private fun handleClick(holder: TransactionGroupViewHolder, it: View) {
        // A null or non-group tag, as after bind(null), means the listener is not called.
        val group = it.tag as? TransactionGroupData
        group?.let { holder.onClick.onClick(it) }
        // Focus is cleared on every click, even when no group was bound.
        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
    }

    fun bind(data: TransactionGroupData?) {
        titleView.tag = data
        // With null data only the tag is cleared; the earlier title and value text stay on the
        // view.
        data?.let { _ ->
            (itemView as TransactionGroupTitle).setTransactionGroupValue(
                data.totalAmount.formatCurrency()
            )
            (itemView as TransactionGroupTitle).setTransactionGroupTitle(data.groupDate)
        }

    }

}
