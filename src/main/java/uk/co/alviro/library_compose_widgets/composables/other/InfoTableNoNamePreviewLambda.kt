/*
 * Adapts InfoTableNoNamePreview into a singleton function of arity 2 with no state. Each invoke
 * skips or renders it, emitting trace events only during an active trace.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object InfoTableNoNamePreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-634361248, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$InfoTableNoNamePreviewDefaultGroupInfoTableNoNamePreviewKt.lambda-1.<anonymous> (InfoTableNoNamePreviewDefaultGroupInfoTableNoNamePreview.kt:14)")
            }
            // The preview receives this call's composer p1 unchanged and a fixed changed value of
            // 0, whatever p2 was.
            InfoTableNoNamePreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
