/*
 * A singleton wrapper that calls ThemeAlertDialogPreviewWithOneButton inside an optional trace
 * section keyed 69881893. When the masked change bits are exactly 0x2 and the composer is
 * skipping, it calls skipToGroupEnd instead.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ThemeAlertDialogPreviewWithOneButtonLambda1 : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$changed`: Int) {
        // Bits outside 0xb are ignored: $changed = 0x6 masks to 0x2 and xors to 0, so the composer
        // decides; $changed = 0x3 gives 0x1 and always calls the preview.
        if (`$changed` and 0xb xor 0x2 != 0 || !`$composer`!!.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    69881893, `$changed`, -1,
                    "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$Th" +
                            "emeAlertDialogPreviewWithOneButtonDefaultGroupThemeAlertDialogPreviewWithOn" +
                            "eButtonKt.lambda-1.<anonymous> " +
                            "(ThemeAlertDialogPreviewWithOneButtonDefaultGroupThemeAlertDialogPreviewWi" +
                            "thOneButton.kt:14)"
                )
            // The preview receives the same composer and 0 as its change bits.
            ThemeAlertDialogPreviewWithOneButton(`$composer`, 0)
            if (isTraceInProgress())
                traceEventEnd()
        } else
            `$composer`!!.skipToGroupEnd()
    }
}
