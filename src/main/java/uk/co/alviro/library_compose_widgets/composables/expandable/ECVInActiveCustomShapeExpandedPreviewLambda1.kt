/*
 * Provides the composable body for ECVInActiveCustomShapeExpandedPreview as an object implementing
 * Function2 over a nullable Composer and an Int change mask, returning Unit.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * The constructor argument 2 passed to Lambda records the arity, matching the two parameters of
 * invoke.
 */
internal object `ComposableSingletons$ECVInActiveCustomShapeExpandedPreviewDefaultGroupECVInActiveCustomShapeExpandedPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                // The integer key and the label identify this body in a trace. Start and end are
                // each guarded by isTraceInProgress, so no trace calls are made while tracing is
                // inactive.
                traceEventStart(223619170, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActiveCustomShapeExpandedPreviewDefaultGroupECVInActiveCustomShapeExpandedPreviewKt.lambda-1.<anonymous> (ECVInActiveCustomShapeExpandedPreviewDefaultGroupECVInActiveCustomShapeExpandedPreview.kt:14)")
            }
            ECVInActiveCustomShapeExpandedPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
