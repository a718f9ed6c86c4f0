/*
 * Wraps onAction as a no-argument function that sends PAY_BY_CARD when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenPayByCardAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.PAY_BY_CARD)
    }
}
