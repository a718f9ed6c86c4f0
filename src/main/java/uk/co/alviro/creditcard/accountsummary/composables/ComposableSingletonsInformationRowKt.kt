/*
 * Holds two composable lambdas, and each draws one informationRow with the label "Payment
 * requested" and the amount "£188.63" on a modifier from SizeKt.h applied to Modifier. The first
 * passes an empty lambda as the fourth argument and the second passes null there. The integers
 * after the composer also differ: 3510 and 16 in the first, 438 and 24 in the second.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier

object `ComposableSingletons$InformationRowKt` {
    /**
     * The body runs when (i and 0xb) is not 2; for i = 2 it runs only if composer.i() returns
     * false, and otherwise composer.L() is called.
     */
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            -1175224886,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            -1175224886,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$InformationRowKt.lambda-1.<anonymous> (InformationRow.kt:67)",
                        )
                    }
                    // The amount is a fixed string with the currency sign already in it, so no
                    // number formatting happens here.
                    informationRow(
                        SizeKt
                            .h(
                                Modifier,
                                0.0f,
                                1,
                                null,
                            ),
                        "Payment requested",
                        "£188.63",
                        {
                        },
                        null,
                        composer,
                        3510,
                        16,
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    composer.L()
                }
            },
        )

    /**
     * Differs from lambda-1 only in the null fourth argument and in the integers 438 and 24 passed
     * after the composer.
     */
    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            909319995,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            909319995,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$InformationRowKt.lambda-2.<anonymous> (InformationRow.kt:81)",
                        )
                    }
                    // With null in the fourth position, informationRow receives no handler, while
                    // the label, amount and modifier match lambda-1.
                    informationRow(
                        SizeKt
                            .h(
                                Modifier,
                                0.0f,
                                1,
                                null,
                            ),
                        "Payment requested",
                        "£188.63",
                        null,
                        null,
                        composer,
                        438,
                        24,
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    composer.L()
                }
            },
        )
}
