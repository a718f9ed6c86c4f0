/*
 * Calls onOptionSelected with the index fixed at construction; FilterOptionItem uses it as the
 * row's click handler.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

class FilterOptionClick(
    private val onOptionSelected: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(index)
    }
}
