/*
 * Holds one composable lambda that builds an AccountSummaryCommonNavHost from sample scenario
 * data, with every callback argument replaced by a lambda that does nothing. The state comes from
 * AccountSummaryScenarios().values(), is passed through j_2.v and is cast to AccountSummaryState.
 * The body runs under the same 0xb mask test on its Int argument as the other singleton lambdas.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import accountsummary.samples.AccountSummaryScenarios
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import kotlin.sequences.j_2

object `ComposableSingletons$AccountSummaryCommonNavHostKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            -1482337012,
            false,
            { composer: Composer, i: Int ->
                if ((i and 0xb) != 2 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            -1482337012,
                            i,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryCommonNavHostKt.lambda-1.<anonymous> (AccountSummaryCommonNavHost.kt:123)",
                        )
                    }
                    // A new AccountSummaryScenarios is created on each run of the body, so its
                    // values are read afresh every time.
                    val accountSummaryUiModel = AccountSummaryScenarios().values()
                    // Two nulls come first, then the state, then a run of no-op lambdas, one of
                    // which takes two ignored parameters. The cast on the third argument throws
                    // ClassCastException if j_2.v returns anything that is not an
                    // AccountSummaryState, and the three integers after the composer pass through
                    // unchanged.
                    AccountSummaryCommonNavHost(
                        null,
                        null,
                        j_2.v(accountSummaryUiModel) as AccountSummaryState,
                        {
                        },
                        {
                        },
                        { _, _ -> },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        {
                        },
                        composer,
                        920350208,
                        28086,
                        3,
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    // Taken only when (i and 0xb) equals 2 and composer.i() returns true, so no
                    // nav host is built on that call.
                    composer.L()
                }
            },
        )
}
