/*
 * Wraps onAction as a no-argument function that sends PAY_ONLINE_BANNER when invoked.
 */
package uk.co.alviro.creditcard.ui.main.pay

internal class PayScreenBannerAction(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.PAY_ONLINE_BANNER)
    }
}
