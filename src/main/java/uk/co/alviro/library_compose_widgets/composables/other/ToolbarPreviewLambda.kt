/*
 * Provides toolbarPreview as a singleton (Composer?, Int) -> Unit holding no state. invoke skips
 * the group when permitted; otherwise it renders the preview, bracketed by trace events if a trace
 * is recording.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ToolbarPreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(38169632, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$ToolbarPreviewDefaultGroupToolbarPreviewKt.lambda-1.<anonymous> (toolbarPreviewDefaultGroupToolbarPreview.kt:14)")
            }
            // Runs only on the non-skip branch, after any trace start, so a skipped group never
            // calls toolbarPreview.
            toolbarPreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
