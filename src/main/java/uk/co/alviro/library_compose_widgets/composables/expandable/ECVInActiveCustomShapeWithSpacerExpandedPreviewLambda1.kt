/*
 * Delivers ECVInActiveCustomShapeWithSpacerExpandedPreview as a single shared function object that
 * Compose can invoke as content, tracing the call when tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Declared as an object with no fields, so nothing is carried from one invoke to the next.
 */
internal object `ComposableSingletons$ECVInActiveCustomShapeWithSpacerExpandedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerExpandedPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1200286494, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActiveCustomShapeWithSpacerExpandedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerExpandedPreviewKt.lambda-1.<anonymous> (ECVInActiveCustomShapeWithSpacerExpandedPreviewDefaultGroupECVInActiveCustomShapeWithSpacerExpandedPreview.kt:15)")
            }
            // The composer flows through unchanged, and 0 is given as the preview's change flags.
            ECVInActiveCustomShapeWithSpacerExpandedPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Skipping here leaves the group's existing slots intact instead of running the preview
        // again.
        composer.skipToGroupEnd()
    }
}
