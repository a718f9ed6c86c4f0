/*
 * Renders the Bip dialog preview with an outlined button, as content taking a composer and a
 * changed-flags integer. When the flags masked with 0xb equal 2 and the composer is skipping, it
 * calls skipToGroupEnd and emits nothing new. Otherwise it calls
 * DefaultBipDialogWithOutlinedButtonPreview, bracketed by trace events while tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object DefaultBipDialogWithOutlinedButtonPreviewLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 10 gives 10 and 0xb = 10, so the preview always renders. Only
        // a masked value of exactly 2 allows a skip.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    42556325,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Def" +
                        "aultBipDialogWithOutlinedButtonPreviewDefaultGroupDefaultBipDialogWithOutlinedButton" +
                        "PreviewKt.lambda-1.<anonymous> (DefaultBipDialogWithOutlinedButtonPreviewDefaultGrou" +
                        "pDefaultBipDialogWithOutlinedButtonPreview.kt:15)",
                )
            }
            DefaultBipDialogWithOutlinedButtonPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
