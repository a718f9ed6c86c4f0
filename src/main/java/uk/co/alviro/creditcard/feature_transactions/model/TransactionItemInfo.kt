package uk.co.alviro.creditcard.feature_transactions.model

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.compositionLocalOf

/**
 * With no provider, each reader gets its own new LazyListState rather than a shared one.
 */
val LocalTransactionsListState = compositionLocalOf {
    LazyListState()
}
