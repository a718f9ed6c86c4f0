/*
 * Wraps onAction as a no-argument function that sends GO_TO_INSTALMENT_PLANS when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenInstalmentPlansAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.GO_TO_INSTALMENT_PLANS)
    }
}
