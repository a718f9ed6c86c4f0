/*
 * Runs DefaultBipDialogPreview as content that takes a composer and a changed-flags integer. When
 * the flags masked with 0xb equal 2 and the composer is skipping, it skips to the end of the
 * current group. Otherwise it renders the preview, opening and closing a trace section around it
 * only if tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object DefaultBipDialogPreviewLambda :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Reading composer.skipping requires a non-null composer, so a null composer throws when
        // the masked flags equal 2.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    237425957,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Def" +
                        "aultBipDialogPreviewDefaultGroupDefaultBipDialogPreviewKt.lambda-1.<anonymous> (Defa" +
                        "ultBipDialogPreviewDefaultGroupDefaultBipDialogPreview.kt:14)",
                )
            }
            DefaultBipDialogPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
