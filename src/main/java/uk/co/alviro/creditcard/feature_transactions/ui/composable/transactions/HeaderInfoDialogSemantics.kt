package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.ui.semantics.q_2

object HeaderInfoDialogSemantics : (q_2) -> Unit {
    /**
     * Leaves the semantics unchanged.
     */
    override fun invoke(semantics: q_2) {
        // No-op
    }
}
