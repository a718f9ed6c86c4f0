/*
 * Turns fullPreviewLargeKey into a stateless singleton composable function. Invoking it either
 * jumps past the unchanged group or draws the preview, wrapped in tracing when a trace is active.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FullPreviewLargeKeyLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(564947296, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$FullPreviewLargeKeyDefaultGroupFullPreviewLargeKeyKt.lambda-1.<anonymous> (FullPreviewLargeKeyDefaultGroupFullPreviewLargeKey.kt:14)")
            }
            // The preview gets the same composer and a changed value of 0, so none of this
            // wrapper's p2 bits are passed down to it.
            fullPreviewLargeKey(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
