package uk.co.alviro.creditcard.payments.ui.screens

/**
 * The checked value is thrown away, so the callback must track state itself.
 */
internal class SaveCardToggled(private val onSaveCardTapped: () -> Unit) : (Boolean) -> Unit {

    // Any change of the checked state is handled as a tap.
    override fun invoke(checked: Boolean) {
        onSaveCardTapped()
    }
}
