/*
 * Wraps postTransactionInstalmentInformationScreen in one composable lambda that is built once and
 * stored in a static field. On each invocation it skips its group if nothing relevant changed and
 * the composer is skipping. Otherwise it calls the screen with the composer and zero, and brackets
 * the call with trace start and end events when tracing is in progress.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPostTransactionInstalmentInformationScreenKt {
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1369655407,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label and key given here identify this lambda in trace output.
            if (isTraceInProgress()) {
                traceEventStart(
                    1369655407,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$PostTransactionInstalmentInformationScreenKt.lambda-1.<anonymous> (PostTransactionInstalmentInformationScreen.kt:16)"
                )
            }

            postTransactionInstalmentInformationScreen(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
