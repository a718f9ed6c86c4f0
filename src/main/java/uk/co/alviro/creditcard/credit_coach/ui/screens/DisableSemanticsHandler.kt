/*
 * Stateless semantics block that calls p_2.a0 with false and then p_2.t, in that order, on one
 * receiver.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object DisableSemanticsHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.a0(semantics, false)
        p_2.t(semantics)
    }
}
