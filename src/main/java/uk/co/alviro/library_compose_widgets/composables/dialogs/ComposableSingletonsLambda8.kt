/*
 * Renders a BipDialogComposable sample, or skips its group when nothing changed. It fills slots
 * eleven to sixteen with "Outline Action", a callback, "Secondary Action" and three more
 * callbacks, and passes null for the first, third and sixth slots. Its four callbacks,
 * ComposableSingletonsLambda8_1 to _4, all do nothing. Among the later arguments only the
 * seventeenth stays null. Its trailing integers 224694 and 66023 differ from every sibling's, so
 * they go with this exact argument list.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda8 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 2 and composer.skipping true, the whole dialog call below is skipped.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                // Matches lambda8's key in ComposableSingletons.
                androidx.compose.runtime.traceEventStart(
                    -1443726467,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-8.<anonymous> (BipDialogComposable.kt:352)",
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
                ComposableSingletonsLambda8_1,
                "Secondary Action",
                ComposableSingletonsLambda8_2,
                ComposableSingletonsLambda8_3,
                ComposableSingletonsLambda8_4,
                null,
                composer,
                805334016,
                224694,
                66023,
            )
            // Paired with traceEventStart above through the same isTraceInProgress guard.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
