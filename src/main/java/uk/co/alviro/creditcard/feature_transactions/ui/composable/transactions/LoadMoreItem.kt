/*
 * Wraps the load-more row as item content for a lazy list.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

/**
 * Returns a lambda so callers can pass it as an item's content; loadMoreView runs on each
 * composition.
 */
internal fun LoadMoreItem(
    viewModel: TransactionsListComposeViewModel
): @Composable LazyItemScope.() -> Unit = {
    loadMoreView(viewModel)
}
