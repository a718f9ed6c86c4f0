/*
 * Wraps onAction as a no-argument function that sends BALANCE_TRANSFER when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenBalanceTransferAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.BALANCE_TRANSFER)
    }
}
