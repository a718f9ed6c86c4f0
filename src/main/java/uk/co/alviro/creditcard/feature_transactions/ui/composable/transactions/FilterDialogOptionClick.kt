/*
 * Forwards a click to onFilterSelected with the option captured at construction, so each instance
 * always reports that same integer.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

class FilterDialogOptionClick(
    private val onFilterSelected: (Int) -> Unit,
    private val selectedOption: Int
) : () -> Unit {
    override fun invoke() {
        onFilterSelected(selectedOption)
    }
}
