/*
 * Stateless click handler object; invoke does nothing and returns Unit.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewListItemOnClick : () -> Unit {
    override fun invoke() {
    }
}
