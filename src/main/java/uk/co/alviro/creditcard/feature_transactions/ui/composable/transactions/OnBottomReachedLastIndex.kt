/*
 * Returns the last visible item's index minus bufferValue, or null when nothing is visible; for
 * example, last visible 19 with buffer 3 gives 16.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyListState

class OnBottomReachedLastIndex(
    private val state: LazyListState,
    private val bufferValue: Int
) : () -> Int? {
    override fun invoke(): Int? = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.minus(bufferValue)
}
