/*
 * Single shared dismiss callback whose body is empty, so invoking it does nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewFilterDialogOnDismiss : () -> Unit {
    override fun invoke() {
    }
}
