/*
 * Holds a singleton two-argument composable body that renders ECVCollapsedWithButtonPreview with
 * the composer it receives, unless the change flags and the composer both allow skipping.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVCollapsedWithButtonPreviewDefaultGroupECVCollapsedWithButtonPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3 of changed. Only a result of exactly 2 (for
        // example changed = 2) lets a skipping composer bypass the body. With changed = 0 or 3,
        // the masked value differs from 2, so the preview is rendered.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(702450338, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVCollapsedWithButtonPreviewDefaultGroupECVCollapsedWithButtonPreviewKt.lambda-1.<anonymous> (ECVCollapsedWithButtonPreviewDefaultGroupECVCollapsedWithButtonPreview.kt:14)")
            }
            ECVCollapsedWithButtonPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
