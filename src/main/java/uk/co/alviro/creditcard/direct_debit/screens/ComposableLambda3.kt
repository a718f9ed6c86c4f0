/*
 * Draws the boosted payment screen from a fixed state whose enabled flag is cleared, so the
 * disabled look can be seen beside the loading case. It is wrapped as lambda3 under key
 * 1758644974, which the trace call below also uses. Skipping, tracing and drawing follow the same
 * order as the loading variant.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

/**
 * Renders the boosted payment screen with a sample amount and the enabled flag cleared.
 */
internal object ComposableLambda3 :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition runs when either the masked changed bits differ from 2 or the composer may
        // not skip.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1758644974,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$" +
                        "DirectDebitBoostedPaymentScreenKt.lambda-3.<anonymous> " +
                        "(DirectDebitBoostedPaymentScreen.kt:121)"
                )
            }
            // Only type, amount and isEnabled are set here, and the four callbacks are empty, so
            // taps have no effect.
            DDBoostedPaymentScreen(
                state = DirectDebitScreenState(
                    type = DirectDebitScreenState.DDType.Boosted,
                    amount = "500",
                    isEnabled = false
                ),
                {},
                {},
                {},
                {},
                composer, 28086
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the earlier drawn output of this group unchanged.
            composer.skipToGroupEnd()
        }
    }
}
