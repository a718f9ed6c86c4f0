/*
 * Draws PreviewCustomDialog, wrapped in a trace section while tracing runs. The exception is when
 * the masked change bits equal 0x2 and the composer is skipping; then it jumps to the end of its
 * group.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object PreviewCustomDialogLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$changed`: Int) {
        // When the masked bits differ from 0x2, || short-circuits and skipping is never read; for
        // example, $changed = 0 goes straight to drawing.
        if (`$changed` and 0xb xor 0x2 != 0 || !`$composer`!!.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    1155249189, `$changed`, -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$Pr" +
                            "eviewCustomDialogDefaultGroupPreviewCustomDialogKt.lambda-1.<anonymous> (P" +
                            "reviewCustomDialogDefaultGroupPreviewCustomDialog.kt:14)"
                )
            // The preview gets this composer and change bits of 0.
            PreviewCustomDialog(`$composer`, 0)
            if (isTraceInProgress())
                traceEventEnd()
        } else
            `$composer`!!.skipToGroupEnd()
    }
}
