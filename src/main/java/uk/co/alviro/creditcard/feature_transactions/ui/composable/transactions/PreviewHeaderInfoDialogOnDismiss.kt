/*
 * A stateless singleton whose invoke has an empty body, so calls change nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewHeaderInfoDialogOnDismiss : () -> Unit {
    override fun invoke() {
    }
}
