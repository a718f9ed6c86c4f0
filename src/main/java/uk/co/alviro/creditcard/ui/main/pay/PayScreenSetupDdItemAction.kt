/*
 * Wraps onAction as a no-argument function that also sends SETUP_DD when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenSetupDdItemAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.SETUP_DD)
    }
}
