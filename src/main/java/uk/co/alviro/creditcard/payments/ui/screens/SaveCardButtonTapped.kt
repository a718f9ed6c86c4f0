/*
 * Wraps onSaveCardTapped as a no-argument callback that calls it on every invoke.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class SaveCardButtonTapped(private val onSaveCardTapped: () -> Unit) : () -> Unit {

    override fun invoke() {
        onSaveCardTapped()
    }
}
