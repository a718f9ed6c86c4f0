/*
 * Holds balanceAmountWithIconPreview behind a singleton (Composer, Int) -> Unit, so one shared
 * instance serves every call and runs the preview under the same guard as its sibling wrappers.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object BalanceAmountWithIconPreviewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    1293857651,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$BalanceAmountWithIconPreviewAccountSummaryBalanceKt.lambda-1.<anonymous> (BalanceAmountWithIconPreviewAccountSummaryBalance.kt:14)"
                )
            }
            balanceAmountWithIconPreview(composer, 0)
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            // Returning here skips the trailing composer.L() call, so exactly one of the two
            // branches runs on each invocation.
            return
        }
        composer.L()
    }
}
