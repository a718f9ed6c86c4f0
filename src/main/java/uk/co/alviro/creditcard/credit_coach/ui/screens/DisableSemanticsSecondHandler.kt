/*
 * Same two calls as DisableSemanticsHandler: p_2.a0 with false, then p_2.t, both on the given
 * receiver.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object DisableSemanticsSecondHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.a0(semantics, false)
        p_2.t(semantics)
    }
}
