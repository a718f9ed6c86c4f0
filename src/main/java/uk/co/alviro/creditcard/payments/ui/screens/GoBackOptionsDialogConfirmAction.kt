/*
 * Wraps a confirm callback so that each invocation simply forwards to it.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class GoBackOptionsDialogConfirmAction(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override operator fun invoke() = onConfirm()
}
