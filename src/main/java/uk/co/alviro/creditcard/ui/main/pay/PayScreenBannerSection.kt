/*
 * Draws the pay-screen promo banner as a composable lambda and gives it a PayScreenBannerAction,
 * so that using the banner sends PAY_ONLINE_BANNER to onAction. The wrapper is stored in the
 * composer and is only rebuilt when onAction changes or nothing has been stored yet.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PayScreenBannerSection(private val onAction: (Action) -> Unit) : (j_2, Composer, Int) -> Unit {
    override fun invoke(scope: j_2, composer: Composer, changed: Int) {
        // When the changed-flag test passes and the composer is skipping, the body is bypassed and
        // the banner from the previous pass stays in place.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2049000333,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:60)"
                )
            }
            composer.startReplaceableGroup(-760428391)
            val invalid = composer.changed(onAction)
            val empty = onAction
            var value = composer.rememberedValue()
            // Rebuilding the wrapper only when needed means the banner receives the same callback
            // instance across recompositions.
            if (invalid || value == Composer.Empty) {
                value = PayScreenBannerAction(empty)
                composer.updateRememberedValue(value)
            }
            val temp2 = value
            composer.endReplaceableGroup()
            payScreenPromoBanner(
                temp2 as () -> Unit,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
