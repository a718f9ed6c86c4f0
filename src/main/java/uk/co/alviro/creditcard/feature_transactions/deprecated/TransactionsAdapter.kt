/*
 * Feeds a paged list of transaction rows into a RecyclerView, using one of three row layouts for
 * each item. getItemViewType reads each item's type, onCreateViewHolder inflates the matching
 * layout and wraps it with the listener for that kind of row, and onBindViewHolder passes the
 * item's text or data to the holder. Group title rows get the GroupClickListener and transaction
 * rows get the ItemClickListener, both given at construction. Any type other than TYPE_TEXT or
 * TYPE_TRANSACTIONS_ITEM falls through to the group title layout.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import transactions.ui.TextViewHolder
import transactions.ui.TransactionGroupViewHolder
import transactions.ui.TransactionItemViewHolder
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.Layouts
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions.Companion.TYPE_TEXT
import uk.co.alviro.creditcard.feature_transactions.model.ListItemTransactions.Companion.TYPE_TRANSACTIONS_ITEM
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.feature_transactions.model.TransactionsItems
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

class TransactionsAdapter(
    private val onClick: GroupClickListener,
    private val onItemClick: ItemClickListener
) : PagedListAdapter<ListItemTransactions, RecyclerView.ViewHolder>(
    diffCallback
) {


    companion object {
        /**
         * Items match by data-class equality, so an item whose fields change counts as a different
         * item. Contents are reported as always changed, so every pair DiffUtil matches is
         * rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ListItemTransactions>() {
            override fun areItemsTheSame(
                oldItem: ListItemTransactions,
                newItem: ListItemTransactions
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ListItemTransactions,
                newItem: ListItemTransactions
            ): Boolean = false
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Positions outside 0 until itemCount, and null placeholders for rows the paged list has
        // not loaded yet, both map to TYPE_TRANSACTIONS_ITEM.
        return if (position in 0 until itemCount) {
            getItem(position)?.type ?: TYPE_TRANSACTIONS_ITEM
        } else {
            TYPE_TRANSACTIONS_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound, so a recycled holder keeps whatever it last
        // showed.
        if (position in 0 until itemCount) {
            val item = getItem(position)
            if (item != null) {
                // Transaction and group holders expect data to be a TransactionsItems or null.
                // Null data skips binding, and any other type fails the cast.
                when (holder) {
                    is TextViewHolder -> {
                        holder.bindText(item.text)
                    }

                    is TransactionItemViewHolder -> {
                        (item.data as TransactionsItems?)?.let { itemData ->
                            holder.bind(itemData.transactionsData)
                        }
                    }

                    is TransactionGroupViewHolder -> {
                        (item.data as TransactionsItems?)?.let { group ->
                            holder.bind(group.transactionGroupData)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each layout's root view must be the exact widget type it is cast to below, or view
        // creation throws.
        return when (viewType) {
            TYPE_TEXT -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(Layouts.textViewLayout, parent, false)
                TextViewHolder(view as TextView)
            }

            TYPE_TRANSACTIONS_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(Layouts.transactionItemLayout, parent, false)
                TransactionItemViewHolder(
                    view as TransactionItem,
                    onItemClick
                )
            }

            // transaction group title
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(Layouts.transactionGroupTitleLayout, parent, false)
                TransactionGroupViewHolder(view as TransactionGroupTitle, onClick)
            }
        }
    }


    /**
     * Passed to every TransactionGroupViewHolder this adapter creates.
     */
    interface GroupClickListener {
        fun onClick(objects: TransactionGroupData)
    }

    /**
     * Passed to every TransactionItemViewHolder this adapter creates.
     */
    interface ItemClickListener {
        fun onItemClick(transaction: StatementTransaction)
    }

}
