/*
 * Presents the Bip dialog preview that shows all buttons, as content taking a composer and a
 * changed-flags integer. DefaultBipDialogWithAllButtonsPreview is called unless the flags masked
 * with 0xb equal 2 and the composer is skipping. In that case the current group is skipped
 * instead. Trace start and end calls wrap the preview only while tracing is in progress.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object DefaultBipDialogWithAllButtonsPreviewLambda :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            // The start and end trace calls are guarded by the same isTraceInProgress check, so
            // they are opened and closed as a pair around the preview.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1623714139,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Def" +
                        "aultBipDialogWithAllButtonsPreviewDefaultGroupDefaultBipDialogWithAllButtonsPreviewK" +
                        "t.lambda-1.<anonymous> (DefaultBipDialogWithAllButtonsPreviewDefaultGroupDefaultBipD" +
                        "ialogWithAllButtonsPreview.kt:14)",
                )
            }
            DefaultBipDialogWithAllButtonsPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
