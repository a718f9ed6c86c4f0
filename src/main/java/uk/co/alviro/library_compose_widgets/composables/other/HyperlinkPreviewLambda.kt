/*
 * Holds hyperlinkPreview as a stateless singleton composable lambda. invoke skips the group when
 * allowed; otherwise it renders the preview, with trace markers around it if tracing is on.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object HyperlinkPreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(225598944, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$HyperlinkPreviewDefaultGroupHyperlinkPreviewKt.lambda-1.<anonymous> (HyperlinkPreviewDefaultGroupHyperlinkPreview.kt:14)")
            }
            hyperlinkPreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
