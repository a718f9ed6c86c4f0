/*
 * Stores one composable lambda in a static field. The lambda calls
 * postTransactionPlanSummaryScreen with the current composer and a changed value of zero. It
 * follows the same order as the sibling lambdas: first the skip check, then an optional trace
 * start, then the screen call, then an optional trace end, so nothing runs when the composer can
 * reuse its earlier output.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPostTransactionPlanDetailsScreenKt {
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        245626515,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    245626515,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionPlanDetailsScreenKt.lambda-1.<anonymous> (PostTransactionPlanDetailsScreen.kt:16)"
                )
            }

            postTransactionPlanSummaryScreen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
