/*
 * Supplies the row-scoped label for the error dialog's button as one Material Text element. The
 * label is the errorButtonText resource with a test tag. The body is skipped when the flags masked
 * with 81 equal 16 and the composer is skipping. Otherwise it runs inside a trace section while
 * tracing is active.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import resources.DirectDebitDefaults

internal object ErrorDialogLambda :
    Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Worked example: changed = 17 gives 17 and 81 = 17, which is not 16, so the label is
        // emitted even if the composer is skipping.
        if ((
                changed and 81
            ) != 16 || !composer!!.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    337250276,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons${'$'}Err" +
                        "orDialogKt.lambda-1.<anonymous> (ErrorDialog.kt:26)",
                )
            }
            // The test tag core.ErrorDialog.button.text lets UI tests locate this label. Every
            // other Text parameter is passed positionally as zero, false or null before the
            // composer and the trailing integers.
            Text(
                stringResource(
                    DirectDebitDefaults.errorButtonText,
                    composer,
                    0,
                ),
                Modifier.testTag(
                    "core.ErrorDialog.button.text",
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131068,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the label already on screen and does not look up the string resource
            // again.
            composer.skipToGroupEnd()
        }
    }
}
