/*
 * Renders BipDialogNoBodyPreview inside the current group, with trace events around the call while
 * tracing is on. It skips the group when the change bits and the composer allow it.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsNoBodyPreviewLambda1 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 2, 2 and 11 gives 2, so the group is skipped if composer.skipping
            // holds. With changed = 0 it always renders. The !! runs only after the mask test
            // passes.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    709213761,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogNoBodyPreviewDefaultGroupBipDialogwithnoiconKt.lambda-1.<anonymous> (BipDialogNoBodyPreviewDefaultGroupBipDialogwithnoicon.kt:14)",
                )
            }
            uk.co.alviro.library_compose_widgets.composables.dialogs.BipDialogNoBodyPreview(
                composer,
                0,
            )
            if (androidx.compose.runtime.isTraceInProgress()) {
                // The guard is checked again, so the end event is sent only when tracing is on
                // here as well.
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
