/*
 * Keeps a single composable lambda in a static field that calls postTransactionErrorScreen with
 * the current composer and a changed value of zero. When the caller's changed bits allow it and
 * the composer is skipping, the body does not run. Otherwise the call runs, wrapped in trace
 * events that are emitted only while tracing is active.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPostTransactionErrorScreenKt {
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -317984561,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -317984561,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionErrorScreenKt.lambda-1.<anonymous> (PostTransactionErrorScreen.kt:16)"
                )
            }

            postTransactionErrorScreen(composer, 0)
            // Tracing is checked again here, so an end event is only written while tracing is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
