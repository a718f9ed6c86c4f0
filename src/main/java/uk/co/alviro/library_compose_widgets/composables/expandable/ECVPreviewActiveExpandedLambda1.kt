/*
 * Provides a single shared composable body for ECVPreviewActiveExpanded, combining a skip check,
 * optional tracing and the preview call.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVPreviewActiveExpandedDefaultGroupECVPreviewActiveExpandedKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Both conditions must fail for a skip: masked flags equal to 2 and composer.skipping
        // true. Any other combination renders the preview.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                // The key and the label are passed through as given, only while tracing is active.
                traceEventStart(136157614, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVPreviewActiveExpandedDefaultGroupECVPreviewActiveExpandedKt.lambda-1.<anonymous> (ECVPreviewActiveExpandedDefaultGroupECVPreviewActiveExpanded.kt:14)")
            }
            ECVPreviewActiveExpanded(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Moves the composer to the end of this group without emitting new content.
        composer.skipToGroupEnd()
    }
}
