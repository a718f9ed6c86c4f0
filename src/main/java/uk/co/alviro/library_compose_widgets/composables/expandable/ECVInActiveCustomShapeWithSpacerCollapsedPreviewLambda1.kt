/*
 * Supplies a singleton composable body that calls
 * ECVInActiveCustomShapeWithSpacerCollapsedPreview, with optional trace markers around the call
 * and a skip path for unchanged input.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVInActiveCustomShapeWithSpacerCollapsedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerCollapsedPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Example: changed = 10 (binary 1010) masks to 10, which is not 2, so the preview renders.
        // changed = 6 (binary 0110) masks to 2, so the preview is skipped if composer.skipping is
        // true.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-847130838, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActiveCustomShapeWithSpacerCollapsedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerCollapsedPreviewKt.lambda-1.<anonymous> (ECVInActiveCustomShapeWithSpacerCollapsedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerCollapsedPreview.kt:15)")
            }
            ECVInActiveCustomShapeWithSpacerCollapsedPreview(composer, 0)
            // The end marker is issued only while tracing is active, mirroring the guarded start
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
