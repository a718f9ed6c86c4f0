/*
 * Renders the Bip dialog preview with no secondary action, taking a composer and an integer of
 * changed flags. If the masked flags equal 2 and the composer reports it is skipping, the current
 * group is skipped. Otherwise BipDialogNoSecondaryActionPreview runs, inside a trace section only
 * while tracing is in progress.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object BipDialogNoSecondaryActionPreviewLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 2 gives 2 and 0xb = 2, so the body is skipped only if
        // composer.skipping is true. changed = 0 gives 0, which always runs the body. A null
        // composer throws at the !! check when the masked flags equal 2.
        if ((
                changed and 0xb
            ) != 2 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1222812799,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Bip" +
                        "DialogNoSecondaryActionPreviewDefaultGroupBipDialogwithnosecondaryactionKt.lambda-1." +
                        "<anonymous> (BipDialogNoSecondaryActionPreviewDefaultGroupBipDialogwithnosecondaryaction.kt:14)",
                )
            }
            BipDialogNoSecondaryActionPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The else branch is reached only after composer!! has succeeded in the condition, so
            // composer is non-null here.
            composer.skipToGroupEnd()
        }
    }
}
