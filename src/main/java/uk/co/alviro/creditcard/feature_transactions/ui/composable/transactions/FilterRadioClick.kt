/*
 * Calls onOptionSelected with the captured index; FilterOptionItem attaches it to the radio
 * button, matching the row handler.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

class FilterRadioClick(
    private val onOptionSelected: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(index)
    }
}
