/*
 * Fills a Compose row with a card number input and its validation indicator, both driven by a
 * PaymentsScreenState captured at construction. It is called as a three-argument function with the
 * row scope, the composer and a change bitmask. The class never writes to the state, so edits
 * reach the state's owner only through onCardNumberChanged.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.DpFactory
import theme.PaymentsColors
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardNumberField
import uk.co.alviro.creditcard.payments.ui.composables.validationOutput

internal class CardNumberRowContent(
    private val state: PaymentsScreenState,
    private val onCardNumberChanged: (String) -> Unit,
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        var dirty = changed
        // Records whether the row scope changed since the last composition
        if ((dirty and 14) == 0) {
            // With changed 0, dirty becomes 4 or 2, depending on the composer check.
            dirty = dirty or if (composer!!.T(rowScope)) 4 else 2
        }
        // Skips the content when nothing changed and the composer allows skipping
        if ((dirty and 91) != 18 || !composer!!.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(1059302642, dirty, -1,
                    "uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CardDetailsScreen.kt:90)")
            }
            val cardNumber = this.state.cardNo
            // An invalid number takes the error colour, so the field itself signals the failure.
            val textColor = if (this.state.cardNoInvalid) PaymentsColors.errorColor() else Color.Companion.j()
            val fieldModifier = rowScope.align(Modifier.Companion, Alignment.Companion.i())
            CreditCardNumberField(cardNumber, this.onCardNumberChanged, fieldModifier, textColor, composer, 0, 0)
            // The indicator reads cardNoCheckVisible and cardNoInvalid; its modifier adds
            // DpFactory.of(8) padding to the same alignment.
            validationOutput(this.state.cardNoCheckVisible, this.state.cardNoInvalid,
                PaddingKt.m(rowScope.align(Modifier.Companion, Alignment.Companion.i()), DpFactory.of(8), 0.0f, 0.0f, 0.0f, 14, null),
                composer, 0, 0)
            // Both branches return, and the trace end runs only when the same check that began
            // tracing holds.
            if (ComposerKt.G()) {
                ComposerKt.R()
                return
            }
            return
        }
        // Reached only when dirty masked with 91 equals 18 and the composer check passes.
        composer!!.L()
    }
}
