/*
 * Lays out the card-details table body as three PaymentsRow entries in a fixed order: card number,
 * expiry date, then CVV. Each row gets a label from PaymentsStringIds and a content object wrapped
 * by ComposableLambdaKt.b under its own fixed key. Each change callback passes unchanged to its
 * row's content object.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import T.h
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow

internal class DetailsTableContent(
    private val state: PaymentsScreenState,
    private val onCardNumberChanged: (String) -> Unit,
    private val onExpiryDateChanged: (String) -> Unit,
    private val onCVVChanged: (String) -> Unit
) : (j_2, Composer?, Int) -> Unit {

    override fun invoke(tableScope: j_2, composer: Composer?, changed: Int) {
        // The early return needs the masked value to be exactly 16. For example, changed 16 gives
        // 16, so composer.i() is consulted, while 17 gives 17 and all three rows are drawn.
        if ((changed and 81) == 16 && composer!!.i()) {
            composer.L()
            return
        }
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-1802837046, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen.<anonymous>.<anonymous>.<anonymous> (CardDetailsScreen.kt:89)")
        }
        PaymentsRow(h.b(PaymentsStringIds.cardNumberLabel, composer, 0), false, ComposableLambdaKt.b(composer, 1059302642, true, CardNumberRowContent(state, onCardNumberChanged)), composer, 384, 2)
        PaymentsRow(h.b(PaymentsStringIds.expiryDateLabel, composer, 0), false, ComposableLambdaKt.b(composer, 1316098843, true, ExpiryDateRowContent(state, onExpiryDateChanged)), composer, 384, 2)
        // This key, -1597708166, matches the one CvvRowContent uses for its trace event.
        PaymentsRow(h.b(PaymentsStringIds.cvvLabel, composer, 0), false, ComposableLambdaKt.b(composer, -1597708166, true, CvvRowContent(state, onCVVChanged)), composer, 432, 0)
        if (ComposerKt.G()) {
            ComposerKt.R()
        }
    }
}
