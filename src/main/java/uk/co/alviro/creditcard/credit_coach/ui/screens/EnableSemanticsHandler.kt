/*
 * Semantics block that only calls p_2.a0 with true; unlike the disable handlers, it never calls
 * p_2.t.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object EnableSemanticsHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.a0(semantics, true)
    }
}
