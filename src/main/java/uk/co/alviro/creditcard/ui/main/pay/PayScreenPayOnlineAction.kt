/*
 * Wraps onAction as a no-argument function that sends PAY_ONLINE when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenPayOnlineAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.PAY_ONLINE)
    }
}
