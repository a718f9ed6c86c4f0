/*
 * Forwards each invoke to onSaveCardTapped, the same way SaveCardButtonTapped does.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class SaveCardTapped(private val onSaveCardTapped: () -> Unit) : () -> Unit {

    override fun invoke() {
        onSaveCardTapped()
    }
}
