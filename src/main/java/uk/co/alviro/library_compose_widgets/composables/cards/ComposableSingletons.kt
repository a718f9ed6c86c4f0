/*
 * Provides three sample renderings of the minimum payment card as composable lambdas, each built
 * once with its own key and kept in a field of the nested CardItemsKt object. Each lambda either
 * renders SelectAmountCard with fixed text and empty callbacks, or calls composer.L() instead.
 * When it renders, the trace start and ComposerKt.R() surround the call. The three differ only in
 * the fifth and ninth boolean arguments.
 */
package uk.co.alviro.library_compose_widgets.composables.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

import kotlin.jvm.functions.Function2

internal object ComposableSingletons {
    // Cached composable lambdas for the minimum payment card in its selected, unselected and hidden states
    internal object CardItemsKt {
        /**
         * Built once when the object initialises, so every read of this field returns the same
         * lambda; the key 962768288 given here is also the key passed to traceEventStart inside
         * it.
         */
        var minimumPaymentCardLambda1: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(
            962768288, false) { composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) != 2 || !composer.i()) {
                // The trace start here and the ComposerKt.R() call after rendering each sit under
                // their own ComposerKt.G() check.
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(962768288, changed, -1, "uk.co.alviro.library_compose_widgets.composables.cards.ComposableSingletons${'$'}CardItemsKt.lambda-1.<anonymous> (CardItems.kt:130)")
                }
                // In this first variant both the fifth and the ninth arguments are true. The two
                // empty lambdas make the card's callbacks do nothing.
                SelectAmountCard(
                    null,
                    "£100",
                    "Minimum payment",
                    "This is the minimum payment you can make",
                    true,
                    true,
                    { },
                    { },
                    true,
                    composer,
                    115043760,
                    1
                )

                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            } else {
                // Reached only when changed masked with 0xb equals 2 and composer.i() returns
                // true. For example, changed = 2 gives 2 and 0xb = 2, and changed = 6 also gives 2
                // because its 4 bit lies outside the mask. By contrast, changed = 3 gives 3 and
                // renders.
                composer.L()
            }
        }

        /**
         * Same as the first lambda except that the fifth SelectAmountCard argument is false; it
         * has its own key, -1928604025.
         */
        var minimumPaymentCardLambda2: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(
            -1928604025, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.i()) {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(-1928604025, changed, -1, "uk.co.alviro.library_compose_widgets.composables.cards.ComposableSingletons${'$'}CardItemsKt.lambda-2.<anonymous> (CardItems.kt:148)")
                }
                SelectAmountCard(
                    null,
                    "£100",
                    "Minimum payment",
                    "This is the minimum payment you can make",
                    false,
                    true,
                    { },
                    { },
                    true,
                    composer,
                    115043760,
                    1
                )

                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            } else {
                composer.L()
            }
        }

        /**
         * Differs from the second lambda only in the ninth SelectAmountCard argument, which is
         * false here.
         */
        var minimumPaymentCardLambda3: Function2<Composer, Int, Any?> = ComposableLambdaKt.composableLambdaInstance(
            -340206369, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.i()) {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(-340206369, changed, -1, "uk.co.alviro.library_compose_widgets.composables.cards.ComposableSingletons${'$'}CardItemsKt.lambda-3.<anonymous> (CardItems.kt:166)")
                }
                SelectAmountCard(
                    null,
                    "£100",
                    "Minimum payment",
                    "This is the minimum payment you can make",
                    false,
                    true,
                    { },
                    { },
                    false,
                    composer,
                    115043760,
                    1
                )

                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            } else {
                composer.L()
            }
        }
    }
}
