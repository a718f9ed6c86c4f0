/*
 * Wraps a dismiss callback so that each invocation simply forwards to it.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class NewCardNotSavedYetDialogDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override operator fun invoke() = onDismiss()
}
