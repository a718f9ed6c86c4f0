/*
 * Exposes availableAmountPreview as a singleton function object that takes a Composer and a
 * changed bit set and calls the preview at most once per invocation.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object AvailableAmountPreviewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                // traceEventStart records the changed value with an info string naming the source
                // location, and the key -1988230445 identifies this lambda in traces.
                ComposerKt.traceEventStart(
                    -1988230445,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$AvailableAmountPreviewAccountSummaryAvailableAmountKt.lambda-1.<anonymous> (AvailableAmountPreviewAccountSummaryAvailableAmount.kt:14)"
                )
            }
            availableAmountPreview(composer, 0)
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}
