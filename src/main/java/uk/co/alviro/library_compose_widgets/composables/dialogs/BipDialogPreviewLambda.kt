/*
 * Exposes BipDialogPreview as content that takes a composer and a changed-flags integer. The
 * preview runs unless the flags masked with 0xb equal 2 and the composer is skipping, in which
 * case it jumps to the end of the current group. traceEventStart and traceEventEnd bracket the
 * preview call, but only while tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object BipDialogPreviewLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1148096091,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}BipD" +
                        "ialogPreviewDefaultGroupBipDialogPreviewKt.lambda-1.<anonymous> (BipDialogPreviewDefau" +
                        "ltGroupBipDialogPreview.kt:14)",
                )
            }
            BipDialogPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The composer is known non-null here, because the condition has already evaluated
            // composer!!.skipping.
            composer.skipToGroupEnd()
        }
    }
}
