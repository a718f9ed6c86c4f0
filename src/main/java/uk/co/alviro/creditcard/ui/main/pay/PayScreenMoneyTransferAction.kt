/*
 * Wraps onAction as a no-argument function that sends MONEY_TRANSFER when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenMoneyTransferAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.MONEY_TRANSFER)
    }
}
