/*
 * Collects Int values and calls onBottomReached on every emission, ignoring the value itself, so
 * repeated emissions each trigger the callback.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import kotlinx.coroutines.flow.FlowCollector

class OnBottomReachedCollector(
    private val onBottomReached: () -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onBottomReached()
    }
}
