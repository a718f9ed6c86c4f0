/*
 * Keeps one composable lambda in a static field that calls screen with the current composer and
 * zero. When the changed bits and the composer's skipping state allow it, the whole body is
 * skipped. Otherwise the call is surrounded by trace start and end events, which are emitted only
 * while a trace is in progress.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPostTransactionSuccessScreenKt {
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1276392593,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1276392593,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionSuccessScreenKt.lambda-1.<anonymous> (PostTransactionSuccessScreen.kt:16)"
                )
            }

            screen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
