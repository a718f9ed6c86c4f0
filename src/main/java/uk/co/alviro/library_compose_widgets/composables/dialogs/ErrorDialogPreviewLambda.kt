/*
 * Wraps ErrorDialogPreview as content that takes a composer and a changed-flags integer. It runs
 * the preview unless the flags masked with 0xb equal 2 and the composer is skipping, in which case
 * it skips to the end of the group. The preview call sits inside trace events only while tracing
 * is in progress.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ErrorDialogPreviewLambda :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The condition short-circuits: composer!! is evaluated only when the masked flags equal
        // 2.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1059258981,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Err" +
                        "orDialogPreviewDefaultGroupErrorDialogPreviewKt.lambda-1.<anonymous> (ErrorDialogPre" +
                        "viewDefaultGroupErrorDialogPreview.kt:14)",
                )
            }
            ErrorDialogPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
