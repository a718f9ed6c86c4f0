/*
 * Wraps InterstitialScaffoldWithToolbarPreview in a (Composer, Int) lambda that follows the same
 * skip rule as the other two preview wrappers. When it does not skip, it calls the preview with
 * changed 0, surrounded by trace events when a trace is in progress.
 */
package uk.co.alviro.library_compose_widgets.composables.interstitials

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

val InterstitialScaffoldWithToolbarPreviewLambda1: (Composer, Int) -> Unit =
    { composer, changed ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace start and the end below are emitted only together, and only in the
                // non-skipping branch.
                traceEventStart(
                    -1472186807,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldWithToolbarPreviewDefaultGroupInterstitialScaffoldWithToolbarPreviewKt.lambda-1.<anonymous> (InterstitialScaffoldWithToolbarPreviewDefaultGroupInterstitialScaffoldWithToolbarPreview.kt:14)"
                )
            }
            InterstitialScaffoldWithToolbarPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
