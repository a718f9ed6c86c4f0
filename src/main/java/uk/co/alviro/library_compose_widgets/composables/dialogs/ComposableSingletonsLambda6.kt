/*
 * Renders a BipDialogComposable sample with a header, a subtitle and "Confirming Action", or skips
 * its group when nothing changed. It passes null in the first, third and sixth slots, which
 * ComposableSingletonsLambda5 fills with an icon and strings. Its callbacks,
 * ComposableSingletonsLambda6_1 in the fourteenth slot and ComposableSingletonsLambda6_2 in the
 * sixteenth, both do nothing. Its first and last trailing integers, 805334016 and 89575, differ
 * from Lambda5's 805531008 and 89538, as the argument lists differ.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda6 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // With changed = 2 and a skipping composer, nothing below runs. Any value whose bits
            // under 0b1011 are not exactly 0b0010 forces a full render.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                // Uses the same number as lambda6's key in ComposableSingletons, and the label
                // string names this block lambda-6.
                androidx.compose.runtime.traceEventStart(
                    -209600425,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-6.<anonymous> (BipDialogComposable.kt:322)",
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
                null,
                null,
                null,
                ComposableSingletonsLambda6_1,
                null,
                ComposableSingletonsLambda6_2,
                null,
                composer,
                805334016,
                199680,
                89575,
            )
            // Paired with the start event above only when tracing is on at both checks.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
