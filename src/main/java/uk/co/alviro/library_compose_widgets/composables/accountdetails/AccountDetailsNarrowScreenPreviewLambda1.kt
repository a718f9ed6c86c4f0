/*
 * Wraps AccountDetailsNarrowScreenPreview in a singleton (Composer, Int) -> Unit function object,
 * so one shared instance serves every call that expects a composable lambda.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object AccountDetailsNarrowScreenPreviewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The preview runs unless changed masked with 0xb equals 2 and composer.i() returns true;
        // in that case only composer.L() is called and the preview is bypassed.
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    -1099745577,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$AccountDetailsNarrowScreenPreviewAccountSummarySmallAccountDetailsKt.lambda-1.<anonymous> (AccountDetailsNarrowScreenPreviewAccountSummarySmallAccountDetails.kt:14)"
                )
            }
            AccountDetailsNarrowScreenPreview(composer, 0)
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}
