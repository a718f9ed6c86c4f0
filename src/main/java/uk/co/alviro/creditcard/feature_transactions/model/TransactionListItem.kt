package uk.co.alviro.creditcard.feature_transactions.model

/** The list row under the name the transaction lists use. */
typealias TransactionListItem = ListItemTransactions

/**
 * A type other than TYPE_TEXT or TYPE_TRANSACTIONS_ITEM is shown as a group title by
 * TransactionsAdapter.
 */
data class ListItemTransactions(
    val data: Any? = null,
    val text: String = "",
    val type: Int = TYPE_TRANSACTIONS_ITEM
) {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_TRANSACTIONS_ITEM = 1
    }
}
