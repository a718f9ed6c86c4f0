/*
 * Stateless semantics block that passes each SemanticsPropertyReceiver it gets to p_2.t and sets
 * nothing else.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object ContentDescriptionHiddenHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.t(semantics)
    }
}
