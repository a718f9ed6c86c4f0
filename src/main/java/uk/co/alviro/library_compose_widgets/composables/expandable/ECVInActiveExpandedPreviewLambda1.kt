/*
 * Holds the singleton composable lambda for ECVInActiveExpandedPreview, which renders it when
 * recomposition is needed and otherwise jumps past its group.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVInActiveExpandedPreviewDefaultGroupECVInActiveExpandedPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The body runs if the masked flags are anything but 2. When they equal 2, it still runs
        // if the composer is not currently skipping.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-731110726, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActiveExpandedPreviewDefaultGroupECVInActiveExpandedPreviewKt.lambda-1.<anonymous> (ECVInActiveExpandedPreviewDefaultGroupECVInActiveExpandedPreview.kt:14)")
            }
            // The preview is called between the trace start and end, so its work falls inside the
            // traced section.
            ECVInActiveExpandedPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
