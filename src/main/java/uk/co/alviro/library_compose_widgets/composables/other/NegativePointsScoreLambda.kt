/*
 * Exposes NegativePointsScore as a stateless singleton composable function. A call either skips
 * its group or renders it, with trace events around the render when tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object NegativePointsScoreLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Tracing is checked twice, before and after the call. Neither traceEventStart nor
                // traceEventEnd is called when no trace is recording.
                traceEventStart(-1043397280, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$NegativePointsScoreDefaultGroupNegativePointsScoreKt.lambda-1.<anonymous> (NegativePointsScoreDefaultGroupNegativePointsScore.kt:14)")
            }
            NegativePointsScore(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
