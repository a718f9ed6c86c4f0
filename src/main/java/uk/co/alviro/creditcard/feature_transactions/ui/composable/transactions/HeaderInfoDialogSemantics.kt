/*
 * A single shared semantics lambda whose body is empty, so it sets no property on the receiver.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object HeaderInfoDialogSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // No-op
    }
}
