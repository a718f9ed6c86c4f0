/*
 * Draws the CVV row inside a RowScope: a CVV input field showing state.cvv, followed by a
 * validation indicator. The field colour and the indicator both follow state.cvvInvalid, so they
 * change together. Edits are not written into state here; each one goes out through onCVVChanged,
 * and the field shows the new value only after the caller passes in a state with the updated cvv.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import c0.h
import theme.PaymentsColors
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.creditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.validationOutput

internal class CvvRowContent(
    private val state: PaymentsScreenState,
    private val onCVVChanged: (String) -> Unit
) : (RowScope, Composer?, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer?, changed: Int) {
        var changed = changed
        // When the bits under mask 14 are unset, they are filled from composer.T(rowScope): 4 if
        // it returns true, otherwise 2.
        if ((changed and 14) == 0) {
            changed = changed or if (composer!!.T(rowScope)) 4 else 2
        }
        // The early return needs the masked value to be exactly 18. For example, an incoming 16
        // becomes 18 above when T returns false, so composer.i() is consulted; an incoming 4 gives
        // 0 here and the row is drawn.
        if ((changed and 91) == 18 && composer!!.i()) {
            composer.L()
            return
        }
        // The trace start and the closing ComposerKt.R() sit under the same ComposerKt.G() check,
        // so they stay paired.
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-1597708166, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CardDetailsScreen.kt:120)")
        }
        val cvv = state.cvv
        val color = if (state.cvvInvalid) PaymentsColors.errorColor() else Color.b.j()
        val companion = Modifier.e5
        val companion2 = Alignment.a
        val modifier = rowScope.c(companion, companion2.i())
        creditCardCVVField(cvv, onCVVChanged, modifier, color, composer, 0, 0)
        // The indicator reuses the field's rowScope modifier, shifted by h.k(8f).
        validationOutput(state.cvvCheckVisible, state.cvvInvalid, PaddingKt.m(rowScope.c(companion, companion2.i()), h.k(8f), 0.0f, 0.0f, 0.0f, 14, null), composer, 0, 0)
        if (ComposerKt.G()) {
            ComposerKt.R()
        }
    }
}
