/*
 * Wraps onAction as a no-argument function that also sends MANAGE_DD when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenManageDdItemAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.MANAGE_DD)
    }
}
