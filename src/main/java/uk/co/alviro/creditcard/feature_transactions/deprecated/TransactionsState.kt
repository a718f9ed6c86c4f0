package uk.co.alviro.creditcard.feature_transactions.deprecated

import accounts.model.BannerNotification

/**
 * What the paged transactions source and the account summary tell the screen: the list's load
 * state, or the summary's banners once they are fetched.
 */
sealed class TransactionsState {
    object Loading : TransactionsState()
    object HasTransactions : TransactionsState()
    object NoTransactions : TransactionsState()
    class Error(val throwable: Throwable) : TransactionsState()
    class Banners(val items: List<BannerNotification>?) : TransactionsState()
}
