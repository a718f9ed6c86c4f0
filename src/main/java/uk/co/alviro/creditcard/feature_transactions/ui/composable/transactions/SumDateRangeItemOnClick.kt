/*
 * Singleton click handler whose invoke only returns, so a click has no effect.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object SumDateRangeItemOnClick : () -> Unit {
    override fun invoke() {
        return
    }
}
