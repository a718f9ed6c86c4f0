/*
 * Composable body that draws nothing. It skips the group when the composer allows it. Otherwise it
 * pairs a trace start and end around an empty body.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.callsign

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content: only the recomposition skip and trace hooks remain.
internal object CallSignEmailConfirmationScreenContent :
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped
        // and no trace events fire.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Start and end are guarded separately but use the same check, so they stay
                // paired.
                traceEventStart(
                    -1247693206,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.callsign.ComposableSingletons\$CallSignEmailConfirmationScreenKt.lambda-1.<anonymous> (CallSignEmailConfirmationScreen.kt:163)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
