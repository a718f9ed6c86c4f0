/*
 * Shared selection callback that accepts any index and discards it.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

object PreviewFilterDialogOnFilterSelected : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
    }
}
