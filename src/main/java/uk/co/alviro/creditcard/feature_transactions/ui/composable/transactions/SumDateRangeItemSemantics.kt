/*
 * Shared semantics lambda with an empty body, so no semantics property is set on the receiver.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SumDateRangeItemSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
