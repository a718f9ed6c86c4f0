/*
 * Exposes ECVPreviewActive as a singleton composable lambda that renders the preview, optionally
 * inside trace markers, or skips its group when unchanged.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVPreviewActiveDefaultGroupECVPreviewActiveKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // With changed = 2, the masked value is 2, so the result depends on composer.skipping.
        // With changed = 1, the preview is rendered.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-636799470, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVPreviewActiveDefaultGroupECVPreviewActiveKt.lambda-1.<anonymous> (ECVPreviewActiveDefaultGroupECVPreviewActive.kt:14)")
            }
            ECVPreviewActive(composer, 0)
            if (isTraceInProgress()) {
                // Both branches return, leaving skipToGroupEnd for the skip path only.
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
