/*
 * Wraps onAction as a no-argument function that sends INFO when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenInfoAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.INFO)
    }
}
