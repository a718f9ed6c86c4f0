/*
 * Wraps onDismiss as a no-argument function object that forwards each invocation to it.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

class FilterDialogDismissClick(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
