/*
 * Draws the confirm details screen from a fixed state that carries an account holder name, sort
 * code, account number and the confirm message resource. Every action callback is an empty lambda,
 * so pressing back, submit, privacy, terms or cancel changes nothing. Like the boosted payment
 * bodies, it skips when Compose allows and otherwise brackets the draw in an optional trace
 * section keyed -1550362205.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

/**
 * Renders the confirm details screen with sample account holder and bank details.
 */
internal object DDConfirmDetailsComposableLambda1 :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The draw is skipped only if the masked changed bits equal 2 and the composer is skipping
        // at the same time.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1550362205,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$" +
                        "DirectDebitConfirmDetailsScreenKt.lambda-1.<anonymous> " +
                        "(DirectDebitConfirmDetailsScreen.kt:149)"
                )
            }
            // Only name, bsb, account and messageRes are set, so every other state field keeps its
            // default value.
            DDConfirmDetailsScreen(
                state = DirectDebitScreenState(
                    name = "MS JANE SAMPLE",
                    bsb = "11-03-57",
                    account = "46628220",
                    messageRes = DirectDebitStrings.confirmDetailsMessage
                ),
                onBackClicked = {},
                onSubmitClicked = {},
                onPrivacyClicked = {},
                onTermsClicked = {},
                onCancelClicked = {},
                composer, 224688
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This reuses the output drawn before instead of redrawing the screen.
            composer.skipToGroupEnd()
        }
    }
}
