/*
 * Singleton no-argument function whose invoke body is empty, doing nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewSumDateRangeItemOnClick : () -> Unit {
    override fun invoke() {
    }
}
