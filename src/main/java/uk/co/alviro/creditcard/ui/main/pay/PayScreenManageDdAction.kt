/*
 * Wraps onAction as a no-argument function that sends MANAGE_DD when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenManageDdAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.MANAGE_DD)
    }
}
