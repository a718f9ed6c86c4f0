/*
 * Wraps onManageCards as a no-argument callback that calls it on every invoke.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class ManageCardsTapped(private val onManageCards: () -> Unit) : () -> Unit {

    override fun invoke() {
        onManageCards()
    }
}
