/*
 * Exposes fullPreviewLargeValue as a stateless singleton of type (Composer?, Int) -> Unit. Each
 * invoke makes one choice: it skips the group or renders the preview with optional trace events.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FullPreviewLargeValueLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1220166048, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$FullPreviewLargeValueDefaultGroupFullPreviewLargeValueKt.lambda-1.<anonymous> (FullPreviewLargeValueDefaultGroupFullPreviewLargeValue.kt:14)")
            }
            fullPreviewLargeValue(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
