/*
 * Adds one lazy list item per non-blank string in itemList, passing each to FilterOption with its
 * array index, the current selection and the callback.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyListScope

class FilterOptionsList(
    private val itemList: Array<String>,
    private val selectedOption: Int,
    private val onOptionSelected: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Blank entries are skipped but still use up an index, so positions match the array: for
        // ["All", " ", "Paid"] items get indices 0 and 2, and an empty array adds nothing.
        itemList.forEachIndexed { index, text ->
            val text2 = text.takeIf { it.isNotBlank() }
            if (text2 != null) {
                lazyColumn.item { FilterOption(index, selectedOption, onOptionSelected, text2, text) }
            }
        }
    }
}
