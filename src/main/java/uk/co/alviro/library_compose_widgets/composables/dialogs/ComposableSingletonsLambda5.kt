/*
 * Renders one sample BipDialogComposable, or skips its group when nothing changed. The call fills
 * positional arguments with the icon from brand.BrandNavigator, the "Sample Action Button" string,
 * a header, a subtitle, a long body text, false in the ninth slot and "Confirming Action" in the
 * tenth. It passes ComposableSingletonsLambda5_1 in the fourteenth slot and the empty
 * ComposableSingletonsLambda5_2 in the sixteenth, and leaves the rest null. The three trailing
 * integers differ from those of the sibling samples with other argument lists, so they go with
 * this exact list.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

internal object ComposableSingletonsLambda5 : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer!!.skipping) {
            // Same bit test as the sibling blocks. With changed = 6, 6 and 11 gives 2, so it may
            // skip. With changed = 3 the result is 3, so it always renders.
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                // This is the same number used as lambda5's key in ComposableSingletons.
                androidx.compose.runtime.traceEventStart(
                    1683119999,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-5.<anonymous> (BipDialogComposable.kt:305)",
                )
            }
            // Arguments are followed by the composer, the changed flags and the default-parameter mask
            uk.co.alviro.library_compose_widgets.composables.dialogs.BipDialogComposable(
                brand.BrandNavigator.icon,
                0L,
                "Sample Action Button",
                "Dialog header",
                "Dialog Subtitle",
                "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                null,
                null,
                false,
                "Confirming Action",
                null,
                null,
                null,
                ComposableSingletonsLambda5_1,
                null,
                ComposableSingletonsLambda5_2,
                null,
                composer,
                805531008,
                199680,
                89538,
            )
            // Closes the span opened before the call, so the trace covers only the
            // BipDialogComposable call.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
