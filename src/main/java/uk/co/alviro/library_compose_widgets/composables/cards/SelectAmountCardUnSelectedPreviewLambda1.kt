/*
 * Singleton two-argument function that renders SelectAmountCardUnSelectedPeview, with trace calls
 * under key 2145686381 when ComposerKt.G() is true. It does this unless changed masked with 0xb
 * equals 2 and composer.i() is true; then it calls composer.L() instead.
 */
package uk.co.alviro.library_compose_widgets.composables.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Renders the unselected select amount card preview
internal object SelectAmountCardUnSelectedPreviewLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(2145686381, changed, -1, "uk.co.alviro.library_compose_widgets.composables.cards.ComposableSingletons${'$'}SelectAmountCardUnSelectedPeviewDefaultGroupSelectAmountCardUnSelectedPeviewKt.lambda-1.<anonymous> (SelectAmountCardUnSelectedPeviewDefaultGroupSelectAmountCardUnSelectedPeview.kt:14)")
            }

            // Passes 0 as the second argument whatever changed held, so the flags received here
            // are not forwarded to the preview.
            SelectAmountCardUnSelectedPeview(
                composer,
                0
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            composer.L()
        }
    }
}
