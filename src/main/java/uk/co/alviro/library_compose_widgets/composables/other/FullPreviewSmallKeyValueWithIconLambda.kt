/*
 * Packages fullPreviewSmallKeyValueWithIcon as a reusable singleton (Composer?, Int) -> Unit.
 * invoke reads the changed mask, then either skips or draws the preview, tracing the draw when a
 * trace runs.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FullPreviewSmallKeyValueWithIconLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            // Skipping moves the composer to the group end without calling the preview, so the
            // preview is not run on this pass.
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(5027744, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$FullPreviewSmallKeyValueWithIconDefaultGroupFullPreviewSmallKeyValueWithIconKt.lambda-1.<anonymous> (FullPreviewSmallKeyValueWithIconDefaultGroupFullPreviewSmallKeyValueWithIcon.kt:14)")
            }
            fullPreviewSmallKeyValueWithIcon(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
