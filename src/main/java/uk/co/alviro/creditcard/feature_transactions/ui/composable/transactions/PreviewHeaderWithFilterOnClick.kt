/*
 * Singleton click callback with an empty body; each call returns immediately.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewHeaderWithFilterOnClick : () -> Unit {
    override fun invoke() {
    }
}
