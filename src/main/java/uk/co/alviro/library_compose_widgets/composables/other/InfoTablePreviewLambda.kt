/*
 * Wraps InfoTablePreview as a singleton (Composer?, Int) -> Unit, so one shared instance serves
 * its callers. invoke either skips the group or renders the preview inside optional tracing.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object InfoTablePreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1358418528, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$InfoTablePreviewDefaultGroupInfoTablePreviewKt.lambda-1.<anonymous> (InfoTablePreviewDefaultGroupInfoTablePreview.kt:14)")
            }
            InfoTablePreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
