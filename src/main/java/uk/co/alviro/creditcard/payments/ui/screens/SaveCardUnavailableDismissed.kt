/*
 * Adapts onDismiss as a no-argument callback, forwarding each invoke to it.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class SaveCardUnavailableDismissed(private val onDismiss: () -> Unit) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
