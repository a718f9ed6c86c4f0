package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.ui.semantics.q_2

object SumDateRangeItemSemantics : (q_2) -> Unit {
    /**
     * Leaves the semantics unchanged; no properties are set.
     */
    override fun invoke(semantics: q_2) {
    }
}
