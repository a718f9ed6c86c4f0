/*
 * Turns PositivePointsScore into a singleton function object of type (Composer?, Int) -> Unit.
 * invoke tests the changed mask, then skips the group or renders with optional trace events.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object PositivePointsScoreLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1151128928, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$PositivePointsScoreDefaultGroupPositivePointsScoreKt.lambda-1.<anonymous> (PositivePointsScoreDefaultGroupPositivePointsScore.kt:14)")
            }
            // Called with p1 and 0 on each non-skipping invoke, even when p1 is null, since only
            // the skip test uses !!.
            PositivePointsScore(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
