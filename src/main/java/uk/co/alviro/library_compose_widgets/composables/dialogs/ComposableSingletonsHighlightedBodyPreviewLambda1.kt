/*
 * Renders BipDialogHighlightedBodyPreview inside the current group and wraps the call in trace
 * events when tracing is on. It skips the group when the change bits and the composer allow it.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsHighlightedBodyPreviewLambda1 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 2, 2 and 11 gives 2, so the group is skipped if composer.skipping is
            // true. With changed = 0 the result is 0, so it always renders. The !! is only reached
            // when the mask test holds, because && short-circuits.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1220580421,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogHighlightedBodyPreviewDefaultGroupBipDialogwithonehighlightedpartKt.lambda-1.<anonymous> (BipDialogHighlightedBodyPreviewDefaultGroupBipDialogwithonehighlightedpart.kt:14)",
                )
            }
            uk.co.alviro.library_compose_widgets.composables.dialogs.BipDialogHighlightedBodyPreview(
                composer, 0,
            )
            if (androidx.compose.runtime.isTraceInProgress()) {
                // The tracing check is repeated, so an end event is only sent when tracing is on
                // at this point too.
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
