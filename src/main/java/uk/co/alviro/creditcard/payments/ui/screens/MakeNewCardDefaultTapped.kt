/*
 * Wraps onMakeNewCardDefault as a no-argument callback that calls it on every invoke.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal class MakeNewCardDefaultTapped(private val onMakeNewCardDefault: () -> Unit) : () -> Unit {

    override fun invoke() {
        onMakeNewCardDefault()
    }
}
