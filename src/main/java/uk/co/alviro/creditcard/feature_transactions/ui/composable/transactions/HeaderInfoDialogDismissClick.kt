/*
 * Forwards each invocation to the onDismiss callback captured at construction.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

class HeaderInfoDialogDismissClick(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
