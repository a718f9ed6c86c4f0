/*
 * Renders a BipDialogComposable sample like ComposableSingletonsLambda6's but with "Outline
 * Action" in the eleventh slot, or skips its group when nothing changed. It passes three
 * callbacks, ComposableSingletonsLambda7_1, _2 and _3, in the twelfth, fourteenth and sixteenth
 * slots, and each does nothing. Its second and third trailing integers, 199734 and 86503, differ
 * from Lambda6's 199680 and 89575, whose list has fewer values.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda7 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 10, 10 and 11 gives 10, not 2, so it renders even if the composer
            // could skip.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                // The same number serves as lambda7's key in ComposableSingletons.
                androidx.compose.runtime.traceEventStart(
                    404143633,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-7.<anonymous> (BipDialogComposable.kt:336)",
                )
            }
            // Arguments are followed by the composer, the changed flags and the default-parameter mask
            uk.co.alviro.library_compose_widgets.composables.dialogs.BipDialogComposable(
                null,
                0L,
                null,
                "Dialog header",
                "Dialog Subtitle",
                null,
                null,
                null,
                false,
                "Confirming Action",
                "Outline Action",
                ComposableSingletonsLambda7_1,
                null,
                ComposableSingletonsLambda7_2,
                null,
                ComposableSingletonsLambda7_3,
                null,
                composer,
                805334016,
                199734,
                86503,
            )
            // Ends the trace span only when tracing is still on, matching the guard used for the
            // start event.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
