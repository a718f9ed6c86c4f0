package uk.co.alviro.creditcard.payments.ui.screens

/**
 * Checked is ignored, so the callback alone decides the new state.
 */
internal class MakeNewCardDefaultToggled(private val onMakeNewCardDefault: () -> Unit) : (Boolean) -> Unit {

    // Any change of the checked state is handled as a tap.
    override fun invoke(checked: Boolean) {
        onMakeNewCardDefault()
    }
}
