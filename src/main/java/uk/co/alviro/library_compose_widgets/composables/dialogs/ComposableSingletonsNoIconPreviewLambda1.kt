/*
 * Renders BipDialogNoIconPreview inside the current group, with trace events around the call while
 * tracing is on. It skips the group when the change bits and the composer allow it.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsNoIconPreviewLambda1 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 6, 6 and 11 gives 2, so the group is skipped if the composer is
            // skipping. With changed = 3 the result is 3 and it renders.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1978270381,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogNoIconPreviewDefaultGroupBipDialogwithnoiconKt.lambda-1.<anonymous> (BipDialogNoIconPreviewDefaultGroupBipDialogwithnoicon.kt:14)",
                )
            }
            uk.co.alviro.library_compose_widgets.composables.dialogs.BipDialogNoIconPreview(
                composer,
                0,
            )
            if (androidx.compose.runtime.isTraceInProgress()) {
                // Closes the span opened before the preview call, only when tracing is still in
                // progress.
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
