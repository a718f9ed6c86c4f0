/*
 * Adapts AccountDetailsPreview to a singleton (Composer, Int) -> Unit, using the same guarded call
 * pattern as the narrow-screen preview wrapper.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object AccountDetailsPreviewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    -535079085,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$AccountDetailsPreviewAccountSummaryAccountDetailsKt.lambda-1.<anonymous> (AccountDetailsPreviewAccountSummaryAccountDetails.kt:14)"
                )
            }
            // The literal 0 is passed rather than changed, so the caller's changed bits never
            // reach AccountDetailsPreview.
            AccountDetailsPreview(composer, 0)
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}
