/*
 * Holds one composable lambda, taking a LazyItemScope, that lays out a box and places one text in
 * it. The text is read from StringIds.message and coloured with ColorPalette.colorTwentyFour().
 * The box's modifier is built from Modifier, the value 20 from DpFactory.of and a background
 * colour from ColorIds.background. The box layout is written out step by step: a measure policy,
 * the current composition locals and a composite key hash are fetched; a layout node is created or
 * reused; these values are written to it through an Updater; then the modifier's materializer and
 * the text run. The LazyItemScope argument is never read.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import resources.ColorResourceKt
import resources.StringResources
import units.DpFactory

import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

object `ComposableSingletons$AccountSummaryScreenKt` {
    /**
     * The gate masks with 0x51 (binary 1010001) and compares with 16. changed = 17 gives 17, which
     * is not 16, so the body runs; changed = 16 gives 16, so the body runs only if composer.i()
     * returns false.
     */
    @JvmField
    var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.c(
            669080470,
            false,
            { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 16 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            669080470,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.accountsummary.composables.ComposableSingletons\$AccountSummaryScreenKt.lambda-1.<anonymous> (AccountSummaryScreen.kt:254)",
                        )
                    }
                    // The same Modifier companion is used twice: to start the box's modifier chain
                    // and, later, as the base modifier for the text.
                    val modifier: Modifier.Companion = Modifier
                    val fillMaxWidth = SizeKt.f(modifier, 0.0f, 1, null)
                    val padding = PaddingKt.i(fillMaxWidth, DpFactory.of(20))
                    val colorId = ColorIds.background
                    // The colour is looked up through the composer here, so it is read each time
                    // the body runs rather than held in the singleton.
                    val boxModifier = BackgroundKt.b(padding, ColorResourceKt.colorResource(colorId, composer, 0), null, 2, null)
                    // Three composer.A calls are made, with keys 733328855, -1323940314 and
                    // 2058660585, and the body ends with three composer.S calls and one composer.t
                    // call; adding or removing a step on one side without the other changes that
                    // balance.
                    composer.A(733328855)
                    val alignment: Alignment.Companion = Alignment
                    val measurePolicy =
                        BoxKt.g(
                            alignment.o(),
                            false,
                            composer,
                            0,
                        )
                    composer.A(-1323940314)
                    // Inlined Box layout: create or reuse the node, then apply measure policy, locals and key hash
                    val compositeKeyHash = ComposablesKt.a(composer, 0)
                    val localMap = composer.p()
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.a()
                    val materializerOf3 = LayoutKt.c(boxModifier)
                    // When composer.j() is not an Applier, ComposablesKt.c() is called before any
                    // node work is done.
                    if (composer.j() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.G()
                    // The branch depends on composer.f(): when it is true, composer.K receives the
                    // constructor from ComposeUiNode.Companion; otherwise composer.q() is called
                    // and the constructor goes unused.
                    if (composer.f()) {
                        composer.K(constructor)
                    } else {
                        composer.q()
                    }
                    val updater = Updater.a(composer)
                    Updater.c(
                        updater,
                        measurePolicy,
                        companion.e(),
                    )
                    Updater.c(
                        updater,
                        localMap,
                        companion.g(),
                    )
                    val function2 = companion.b()
                    // The key hash is written only when updater.f() is true or the value from
                    // updater.B() differs from compositeKeyHash, so an unchanged hash skips
                    // updater.r and updater.m.
                    if (updater.f() ||
                        updater.B() != compositeKeyHash
                    ) {
                        updater.r(compositeKeyHash)
                        updater.m(
                            compositeKeyHash,
                            function2,
                        )
                    }
                    // The materializer built from boxModifier runs after the measure policy and
                    // locals are written and before the text is added.
                    materializerOf3.invoke(
                        SkippableUpdater.a(SkippableUpdater.b(composer)),
                        composer,
                        0,
                    )
                    composer.A(2058660585)
                    val boxScopeInstance = BoxScopeInstance.a
                    // The message and its colour are fetched on each run of the body, and the text
                    // is positioned with the alignment from alignment.e() on the plain Modifier.
                    val text = StringResources.stringResource(StringIds.message, composer, 0)
                    val textColor = ColorPalette.colorTwentyFour()
                    TextKt.c(
                        text,
                        boxScopeInstance.f(modifier, alignment.e()),
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131064,
                    )
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    // Taken only when (changed and 0x51) equals 16 and composer.i() returns true,
                    // so neither the box nor the text is emitted on that call.
                    composer.L()
                }
            },
        )
}
