/*
 * Exposes ECVInActiveCustomShapePreview as a reusable singleton composable lambda that either
 * draws the preview or skips its group, depending on the incoming flags.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVInActiveCustomShapePreviewDefaultGroupECVInActiveCustomShapePreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1102832606, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActiveCustomShapePreviewDefaultGroupECVInActiveCustomShapePreviewKt.lambda-1.<anonymous> (ECVInActiveCustomShapePreviewDefaultGroupECVInActiveCustomShapePreview.kt:14)")
            }
            // The preview receives 0 as its own change flags rather than the changed value handed
            // to this lambda.
            ECVInActiveCustomShapePreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            // The traced and untraced paths both return here, so skipToGroupEnd below runs only in
            // the skip case.
            return
        }
        composer.skipToGroupEnd()
    }
}
