/*
 * Wraps ECVInActivePreview in a stateless singleton Function2 so it can be passed as composable
 * content and skipped when nothing changed.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVInActivePreviewDefaultGroupECVInActivePreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Takes the active composer and the caller's change mask, and returns nothing.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-744219306, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVInActivePreviewDefaultGroupECVInActivePreviewKt.lambda-1.<anonymous> (ECVInActivePreviewDefaultGroupECVInActivePreview.kt:14)")
            }
            // Only the composer is forwarded, and the preview is given 0 as its flags.
            ECVInActivePreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Runs only when the masked flags are 2 and the composer is skipping.
        composer.skipToGroupEnd()
    }
}
