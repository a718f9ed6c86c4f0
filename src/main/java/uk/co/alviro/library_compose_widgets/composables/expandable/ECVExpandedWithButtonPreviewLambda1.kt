/*
 * Wraps ECVExpandedWithButtonPreview in a stateless singleton function object, so one shared
 * instance serves as composable content taking a nullable Composer and an Int change mask.
 */
package uk.co.alviro.library_compose_widgets.composables.expandable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ECVExpandedWithButtonPreviewDefaultGroupECVExpandedWithButtonPreviewKt$lambda1$1` : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // composer!! is evaluated only when the masked flags equal 2. On the other path, the
        // possibly-null composer goes straight into the preview call.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-102500242, changed, -1, "uk.co.alviro.library_compose_widgets.composables.expandable.ComposableSingletons\$ECVExpandedWithButtonPreviewDefaultGroupECVExpandedWithButtonPreviewKt.lambda-1.<anonymous> (ECVExpandedWithButtonPreviewDefaultGroupECVExpandedWithButtonPreview.kt:14)")
            }
            ECVExpandedWithButtonPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when the flags mask to 2 and composer.skipping is true. The group's
        // previously composed content is kept instead of being recomposed.
        composer.skipToGroupEnd()
    }
}
