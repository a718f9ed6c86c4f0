/*
 * Wraps fullPreviewSmallKeyValue in a singleton function object with no state. A call either skips
 * the unchanged group or renders the preview between an optional trace start and end.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FullPreviewSmallKeyValueLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // traceEventStart is matched by the traceEventEnd after the preview call. An early
                // return placed between them would leave the trace section open.
                traceEventStart(-1508577184, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$FullPreviewSmallKeyValueDefaultGroupFullPreviewSmallKeyValueKt.lambda-1.<anonymous> (FullPreviewSmallKeyValueDefaultGroupFullPreviewSmallKeyValue.kt:14)")
            }
            fullPreviewSmallKeyValue(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
