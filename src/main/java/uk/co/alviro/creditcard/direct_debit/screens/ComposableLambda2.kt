/*
 * Draws the boosted payment screen from a fixed state that has the loading flag set.
 * ComposableSingletonsDDBoostedPaymentScreen wraps this body as lambda2 under key 537694801, and
 * the trace call below reuses that key. On each call the body either skips or redraws the screen,
 * wrapping the draw in a trace section when tracing is on.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

/**
 * Renders the boosted payment screen with a sample amount and the loading flag set.
 */
internal object ComposableLambda2 :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when both tests pass: the masked changed bits equal 2 and the
        // composer reports it may skip.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    537694801,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.direct_debit.screens.ComposableSingletons\$" +
                        "DirectDebitBoostedPaymentScreenKt.lambda-2.<anonymous> " +
                        "(DirectDebitBoostedPaymentScreen.kt:109)"
                )
            }
            // Fields left out of the state keep their constructor defaults, and the four empty
            // lambdas make every screen callback do nothing.
            DDBoostedPaymentScreen(
                state = DirectDebitScreenState(
                    type = DirectDebitScreenState.DDType.Boosted,
                    amount = "500",
                    isLoading = true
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
            // Leaves the output this group drew last time in place without running the screen
            // again.
            composer.skipToGroupEnd()
        }
    }
}
