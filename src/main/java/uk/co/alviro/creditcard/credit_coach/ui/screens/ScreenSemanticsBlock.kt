/*
 * A semantics block that calls p_2.a0 with false, then p_2.t, on the same q_2 receiver.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

private object ScreenSemanticsBlock : (q_2) -> Unit {
    override fun invoke(
        semantics: q_2,
    ) {
        p_2.a0(semantics, false)
        p_2.t(semantics)
    }
}
