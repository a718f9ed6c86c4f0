/*
 * Wraps onAction as a no-argument function that sends SETUP_DD when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenSetupDdAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.SETUP_DD)
    }
}
