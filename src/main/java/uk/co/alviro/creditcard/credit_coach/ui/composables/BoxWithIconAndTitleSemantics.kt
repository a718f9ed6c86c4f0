/*
 * A singleton semantics lambda that passes the given receiver to p_2.t and adds nothing else
 * itself.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal object BoxWithIconAndTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.t(semantics)
    }
}
