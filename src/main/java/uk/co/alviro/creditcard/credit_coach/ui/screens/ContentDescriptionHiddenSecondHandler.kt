/*
 * Stateless semantics block with the same body as ContentDescriptionHiddenHandler: it only
 * forwards the receiver to p_2.t.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object ContentDescriptionHiddenSecondHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.t(semantics)
    }
}
