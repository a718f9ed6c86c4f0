/*
 * Holds seven ready-made composable lambdas. Each one draws a single AccountSummaryBanner with
 * fixed sample text, the tag "BannerTag" and the composer it receives from its caller. Every
 * lambda is built the same way: a fixed integer key, false and the body go to
 * ComposableLambdaKt.c, and the body first tests its Int argument against the mask 0xb before
 * doing any work. The lambdas differ only in the two texts, whether the fourth argument is an
 * empty lambda or null, and the first integer after the composer. They share no state beyond the
 * composer passed into each call.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

object `ComposableSingletons$AccountSummaryBannerKt` {
    /**
     * Short first text, short second text and an empty lambda as the fourth argument, so the
     * banner gets a non-null handler that does nothing. The body runs when (i and 0xb) is not 2:
     * for example i = 3 gives 3 and 11 = 3. When i = 2 the masked value is 2, so the body runs
     * only if composer.i() returns false.
     */
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            638012060,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    // ComposerKt.S here and ComposerKt.R below are guarded by the same
                    // ComposerKt.G() check, so both happen or neither does. The key 638012060
                    // repeats the one given to ComposableLambdaKt.c.
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            638012060,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-1.<anonymous> (AccountSummaryBanner.kt:93)",
                        )
                    }
                    // Arguments go in this order: first text, second text, null, handler, tag,
                    // null, composer, then two integers; 27702 and 36 are passed through
                    // unchanged.
                    AccountSummaryBanner(
                        "Start building better credit",
                        "Check Credit Mentor now",
                        null,
                        {
                        },
                        "BannerTag",
                        null,
                        composer,
                        27702,
                        36,
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    // Reached only when (i and 0xb) equals 2 and composer.i() returns true;
                    // AccountSummaryBanner is then not called at all for this invocation.
                    composer.L()
                }
            },
        )

    /**
     * Same as lambda-1 except that the fourth argument is null rather than an empty lambda, so
     * AccountSummaryBanner gets no handler in that position.
     */
    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            1841280953,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            1841280953,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-2.<anonymous> (AccountSummaryBanner.kt:106)",
                        )
                    }
                    // The integers stay 27702 and 36, as in lambda-1, even though the fourth
                    // argument changed from a lambda to null.
                    AccountSummaryBanner(
                        "Start building better credit",
                        "Check Credit Mentor now",
                        null,
                        null,
                        "BannerTag",
                        null,
                        composer,
                        27702,
                        36,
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
     * Passes String(), an empty string, as the second text and keeps the empty handler from
     * lambda-1.
     */
    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            -407768989,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            -407768989,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-3.<anonymous> (AccountSummaryBanner.kt:119)",
                        )
                    }
                    // The first integer after the composer is 27654 here, which is 48 less than
                    // the 27702 used wherever the second text is a non-empty literal.
                    AccountSummaryBanner(
                        "Start building better credit",
                        String(),
                        null,
                        {
                        },
                        "BannerTag",
                        null,
                        composer,
                        27654,
                        36,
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
     * Combines the empty second text of lambda-3 with the null handler of lambda-2, and uses 27654
     * like lambda-3.
     */
    @JvmField
    var `lambda-4`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            643146194,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            643146194,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-4.<anonymous> (AccountSummaryBanner.kt:132)",
                        )
                    }
                    AccountSummaryBanner(
                        "Start building better credit",
                        String(),
                        null,
                        null,
                        "BannerTag",
                        null,
                        composer,
                        27654,
                        36,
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
     * Uses a long sentence as the first text, paired with the short second text and an empty
     * handler, so the first text is far longer than in lambda-1 through lambda-4.
     */
    @JvmField
    var `lambda-5`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            1641949798,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            1641949798,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-5.<anonymous> (AccountSummaryBanner.kt:145)",
                        )
                    }
                    AccountSummaryBanner(
                        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
                        "Check Credit Mentor now",
                        null,
                        {
                        },
                        "BannerTag",
                        null,
                        composer,
                        27702,
                        36,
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
     * Passes the same long sentence as both the first and the second text.
     */
    @JvmField
    var `lambda-6`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            -1200216243,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            -1200216243,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-6.<anonymous> (AccountSummaryBanner.kt:158)",
                        )
                    }
                    AccountSummaryBanner(
                        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
                        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
                        null,
                        {
                        },
                        "BannerTag",
                        null,
                        composer,
                        27702,
                        36,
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
     * The second text is the short call-to-action sentence followed by the long sentence, which
     * makes it the longest second text of the seven.
     */
    @JvmField
    var `lambda-7`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            -1229260017,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            -1229260017,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryBannerKt.lambda-7.<anonymous> (AccountSummaryBanner.kt:171)",
                        )
                    }
                    AccountSummaryBanner(
                        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
                        "Check Credit Mentor now. You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
                        null,
                        {
                        },
                        "BannerTag",
                        null,
                        composer,
                        27702,
                        36,
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    // Taken when the masked value is 2 and composer.i() is true, exactly as in the
                    // other six lambdas.
                    composer.L()
                }
            },
        )
}
