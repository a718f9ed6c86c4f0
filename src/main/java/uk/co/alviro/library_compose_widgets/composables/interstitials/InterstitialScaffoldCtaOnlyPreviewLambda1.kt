/*
 * Wraps InterstitialScaffoldCtaOnlyPreview in a (Composer, Int) lambda. It skips when changed &
 * 0xb equals 2 and the composer is skipping; otherwise it calls the preview inside an optional
 * trace bracket.
 */
package uk.co.alviro.library_compose_widgets.composables.interstitials

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

val InterstitialScaffoldCtaOnlyPreviewLambda1: (Composer, Int) -> Unit =
    { composer, changed ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-524865783, changed, -1, "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldCtaOnlyPreviewDefaultGroupInterstitialScaffoldCtaOnlyPreviewKt.lambda-1.<anonymous> (InterstitialScaffoldCtaOnlyPreviewDefaultGroupInterstitialScaffoldCtaOnlyPreview.kt:14)")
            }
            // The preview receives 0 rather than the incoming changed value.
            InterstitialScaffoldCtaOnlyPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
