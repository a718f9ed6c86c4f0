/*
 * Implements one Function2 taking (Composer, Int) as a singleton object that builds a single
 * layout node by hand and puts two children in it: a TextKt.c call for selectAmountTitle, and an
 * ImageKt.a call for selectAmountIcon with its description string. Control passes from the skip
 * test through building the modifier and measure policy, then the composer.f() branch, the Updater
 * writes and the LayoutKt.c content, and ends with the children and the closing composer calls.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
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
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import kotlin.jvm.internal.Lambda

/**
 * Lambda is given 2 as its arity, matching the two parameters of Function2; being an object, one
 * instance serves every caller.
 */
internal object SelectAmountScreenLambda :
        Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Opposite of the test in ComposableSingletons: the body runs when changed and 0xB is not
        // 2, or when composer.i() is false. Example: changed = 1 gives 1, so the body runs;
        // changed = 2 runs it only if composer.i() is false.
        if ((0xB and changed) != 0x2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.S(
                    -606125773,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$SelectAmountScreenKt.lambda-1.<anonymous> (SelectAmountScreen.kt:204)",
                )
            }
            // Row layout written out: a weighted title followed by the icon
            val modifierCompanion = Modifier.e5
            // Built from Modifier.e5 through SizeKt.h, then PaddingKt.i with c0.h.k(16), then
            // IntrinsicKt.a with IntrinsicSize.Max. The whole chain goes to LayoutKt.c below,
            // while the text receives the bare Modifier.e5.
            val modifier = IntrinsicKt.a(
                    PaddingKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), c0.h.k(16)),
                    IntrinsicSize.Max,
            )
            composer.A(693286680)
            val horizontalArrangement = Arrangement.a.g()
            val alignmentCompanion = Alignment.a
            // Made from the Arrangement and Alignment values above, and written to the node later
            // by the first Updater.c call.
            val measurePolicy = RowKt.a(horizontalArrangement, alignmentCompanion.l(), composer, 0)
            composer.A(-1323940314)
            val compositeKeyHash = ComposablesKt.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = ComposeUiNode.g5
            val factory = nodeCompanion.a()
            val skippableContent = LayoutKt.c(modifier)
            // If composer.j() is not an Applier, ComposablesKt.c() is called before any node work
            // starts.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.G()
            // composer.f() picks between handing factory to composer.K and calling composer.q();
            // only the first branch uses factory.
            if (composer.f()) {
                composer.K(factory)
            } else {
                composer.q()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.e())
            Updater.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only when updater.f() is true or updater.B() differs from
            // compositeKeyHash. When the stored value is equal, both r and m are skipped.
            if (updater.f() || updater.B() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            // Runs after the Updater writes and before the two children, using the content
            // LayoutKt.c built from the full modifier.
            skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.A(2058660585)
            val rowScope = RowScopeInstance.a
            TextKt.c(
                    T.h.b(PaymentsStringIds.selectAmountTitle, composer, 0),
                    RowScope.b(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    0L,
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
                    131068,
            )
            // The fourth argument is alignmentCompanion.f(), a different member from the l()
            // handed to RowKt.a.
            ImageKt.a(
                    T.e_2.d(DrawableIds.selectAmountIcon, composer, 0),
                    T.h.b(PaymentsStringIds.selectAmountIconDescription, composer, 0),
                    null,
                    alignmentCompanion.f(),
                    null,
                    0.0F,
                    null,
                    composer,
                    3080,
                    116,
            )
            // The closing sequence S, t, S, S comes after both children; keep it after ImageKt.a
            // and in this order when adding or removing children.
            composer.S()
            composer.t()
            composer.S()
            composer.S()

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            composer.L()
        }
    }
}
