/*
 * A singleton function object that draws FullScreenDialoguePreview inside a trace section when
 * tracing is on. It skips to the group end instead when its change bits and the composer both
 * allow it.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object FullScreenDialoguePreviewLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$changed`: Int) {
        // The mask keeps bits 0x1, 0x2 and 0x8: $changed = 2 gives 2 xor 2 = 0, so the composer's
        // skipping flag decides, while $changed = 0 gives 2 and always draws.
        if (`$changed` and 0xb xor 0x2 != 0 || !`$composer`!!.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -2089337947, `$changed`, -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons" +
                            "\$FullScreenDialoguePreviewDefaultGroupFullScreenDialoguePreviewKt.lambda-1" +
                            ".<anonymous> (FullScreenDialoguePreviewDefaultGroupFullScreenDialoguePreview.kt:14)"
                )
            // Passes the same composer on, with 0 as the change bits.
            FullScreenDialoguePreview(`$composer`, 0)
            if (isTraceInProgress())
                traceEventEnd()
        } else
            `$composer`!!.skipToGroupEnd()
    }
}
