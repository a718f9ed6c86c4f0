/*
 * Builds a set of composable lambdas, each created once through ComposableLambdaKt.c with its own
 * fixed integer key and stored in a val of a nested object. Every lambda has the same outer shape:
 * a test on the changed bitmask and composer.i() chooses between running the body and calling
 * composer.L(), and inside the body the ComposerKt.S and ComposerKt.R calls run only when
 * ComposerKt.G() returns true. PayOnlineInfoDialogKt holds an icon lambda and two lambdas that
 * emit a column node and compose PayOnlineInfoDialog inside it, differing in padding and in the
 * boolean and flag arguments they pass. The two other objects each hold one lambda that calls a
 * preview function. The column lambdas emit their node through a fixed sequence of composer and
 * updater calls whose opening and closing steps have to be edited together.
 */
package uk.co.alviro.library_compose_widgets.composables.payonlineinfo

import StringResolver.PainterResourceKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import resources.BrandNavigator
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import units.Dimensions

/**
 * Kotlin initialises each nested object's vals once, on first access to that object, so every
 * caller shares the same lambda instances.
 */
object ComposableSingletons {
    object PayOnlineInfoDialogKt {
        /**
         * Draws the painter loaded from BrandNavigator.dismissIcon, passing the literal "Dismiss"
         * as the second argument of IconKt.a.
         */
        val dismissIcon: Function2<Composer, Int, Any?> = ComposableLambdaKt.c(
            -1083336399, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0x0000000B) != 0x00000002 || !composer.i()) {
                    // The body runs when the masked bits differ from 2 or when i() is false. For
                    // example, changed = 6 gives 6 and 0xB = 2, so the result of i() decides;
                    // changed = 1 gives 1, so the body runs whatever i() returns.
                    if (ComposerKt.G()) {
                        // The integer passed here matches the key given to ComposableLambdaKt.c
                        // above, and the string names this lambda inside its enclosing object.
                        ComposerKt.S(
                            -1083336399, changed, -1,
                            "uk.co.alviro.library_compose_widgets.composables.payonlineinfo.ComposableSingletons\$PayOnlineInfoDialogKt.lambda-1.<anonymous> (PayOnlineInfoDialog.kt:58)"
                        )
                    }
                    // The trailing 56 and 12 are passed through unchanged; null and 0L fill the
                    // two parameters in between.
                    IconKt.a(
                        PainterResourceKt.painterResource(BrandNavigator.dismissIcon, composer, 0),
                        "Dismiss", null, 0L, composer, 56, 12
                    )
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    // Taken only when the masked bits are exactly 2 and i() returns true, so none
                    // of the body above runs.
                    composer.L()
                }
            },
        )
        /**
         * Composes PayOnlineInfoDialog with true as its third argument, inside a column with a
         * background and no padding.
         */
        val columnLambda: Function2<Composer, Int, Any?> = ComposableLambdaKt.c(
            328695787, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0x0000000B) != 0x00000002 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            328695787, changed, -1,
                            "uk.co.alviro.library_compose_widgets.composables.payonlineinfo.ComposableSingletons\$PayOnlineInfoDialogKt.lambda-2.<anonymous> (PayOnlineInfoDialog.kt:129)"
                        )
                    }
                    // The modifier chain is built from the inside out: BackgroundKt.b applies
                    // Color.Companion.k() to the empty Modifier, then SizeKt.f wraps the result.
                    val modifier = SizeKt.f(
                        BackgroundKt.b(Modifier.Companion, Color.Companion.k(), null, 2, null),
                        0.0f, 1, null
                    )
                    // Inlined Column: measure policy, node creation and content
                    composer.A(-483455358)
                    // The measure policy comes from the vertical arrangement Arrangement.h() and
                    // the horizontal alignment Alignment.Companion.k(), and is stored on the node
                    // further down.
                    val measurePolicy = ColumnKt.a(Arrangement.h(), Alignment.Companion.k(), composer, 0)
                    composer.A(-1323940314)
                    // This hash is compared with the stored value below so that it is written only
                    // when it changes.
                    val compositeKeyHash = ComposablesKt.a(composer, 0)
                    val localMap = composer.p()
                    val node = ComposeUiNode.Companion
                    val constructor = node.a()
                    val materializer = LayoutKt.c(modifier)
                    // When the result of j() is not an Applier, ComposablesKt.c() is called before
                    // any node work starts.
                    if (composer.j() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.G()
                    // When f() is true, the node is created with the ComposeUiNode constructor;
                    // otherwise q() runs and no constructor is passed.
                    if (composer.f()) {
                        composer.K(constructor)
                    } else {
                        composer.q()
                    }
                    val updater = Updater.a(composer)
                    // The measure policy and the local map are each written through the setter
                    // that ComposeUiNode.Companion provides for them.
                    Updater.c(updater, measurePolicy, node.e())
                    Updater.c(updater, localMap, node.g())
                    val setCompositeKeyHash = node.b()
                    // The hash is written when f() is true or when the stored value differs. If
                    // both are 42 and f() is false, the write is skipped.
                    if (updater.f() || updater.B() != compositeKeyHash) {
                        updater.r(compositeKeyHash)
                        updater.m(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The materializer built from the modifier runs only after the node and its
                    // properties have been set up.
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                    composer.A(2058660585)
                    val columnScope = ColumnScopeInstance
                    // Both callbacks are empty lambdas, so actions inside this rendering have no
                    // effect; 438 and 0 are passed as the flag arguments.
                    PayOnlineInfoDialog({ }, { }, true, composer, 438, 0)
                    // The closing sequence S, t, S, S mirrors the three A calls and the G call
                    // above; adding or removing any of them needs a matching change on the other
                    // side.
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
            },
        )
        /**
         * Same column emission as columnLambda, except that the modifier adds padding and the
         * dialog receives different arguments.
         */
        val paddedColumnLambda: Function2<Composer, Int, Any?> = ComposableLambdaKt.c(
            2012666415, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0x0000000B) != 0x00000002 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            2012666415, changed, -1,
                            "uk.co.alviro.library_compose_widgets.composables.payonlineinfo.ComposableSingletons\$PayOnlineInfoDialogKt.lambda-3.<anonymous> (PayOnlineInfoDialog.kt:143)"
                        )
                    }
                    // PaddingKt.k inserts Dimensions.dp(16) between the background and the size
                    // modifiers, so the padding sits inside the background.
                    val modifier = SizeKt.f(
                        PaddingKt.k(
                            BackgroundKt.b(Modifier.Companion, Color.Companion.k(), null, 2, null),
                            Dimensions.dp(16), 0.0f, 2, null
                        ),
                        0.0f, 1, null
                    )
                    // Inlined Column: measure policy, node creation and content
                    composer.A(-483455358)
                    val measurePolicy = ColumnKt.a(Arrangement.h(), Alignment.Companion.k(), composer, 0)
                    composer.A(-1323940314)
                    val compositeKeyHash = ComposablesKt.a(composer, 0)
                    val localMap = composer.p()
                    val node = ComposeUiNode.Companion
                    val constructor = node.a()
                    val materializer = LayoutKt.c(modifier)
                    if (composer.j() !is Applier<*>) {
                        ComposablesKt.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(constructor)
                    } else {
                        composer.q()
                    }
                    val updater = Updater.a(composer)
                    Updater.c(updater, measurePolicy, node.e())
                    Updater.c(updater, localMap, node.g())
                    val setCompositeKeyHash = node.b()
                    // Same conditional hash write as in columnLambda.
                    if (updater.f() || updater.B() != compositeKeyHash) {
                        updater.r(compositeKeyHash)
                        updater.m(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                    composer.A(2058660585)
                    val columnScope = ColumnScopeInstance
                    // Passes false as the third argument and 54 and 4 as the flags, unlike the
                    // true, 438 and 0 passed in columnLambda.
                    PayOnlineInfoDialog({ }, { }, false, composer, 54, 4)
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
            },
        )
    }

    /**
     * Holds a single lambda whose whole body is a call to PayOnlineInfoDialogWithoutCTAPreview.
     */
    object PayOnlineInfoDialogWithoutCTAPreviewDefaultGroupPayOnlineInfoDialogWithoutCTAPreviewKt {
        val lambda1: Function2<Composer, Int, Any?> = ComposableLambdaKt.c(
            1208419879, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0x0000000B) != 0x00000002 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            1208419879, changed, -1,
                            "uk.co.alviro.library_compose_widgets.composables.payonlineinfo.ComposableSingletons\$PayOnlineInfoDialogWithoutCTAPreviewDefaultGroupPayOnlineInfoDialogWithoutCTAPreviewKt.lambda-1.<anonymous> (PayOnlineInfoDialogWithoutCTAPreviewDefaultGroupPayOnlineInfoDialogWithoutCTAPreview.kt:14)"
                        )
                    }
                    // Passes 0 as the flags argument, so no changed bits from this lambda are
                    // forwarded.
                    PayOnlineInfoDialogWithoutCTAPreview(composer, 0)
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    composer.L()
                }
            },
        )
    }

    /**
     * Holds a single lambda whose whole body is a call to PayOnlineInfoDialogWithCTAPreview,
     * following the same shape as the object above.
     */
    object PayOnlineInfoDialogWithCTAPreviewDefaultGroupPayOnlineInfoDialogWithCTAPreviewKt {
        val lambda1: Function2<Composer, Int, Any?> = ComposableLambdaKt.c(
            1709408807, false,
            { composer: Composer, changed: Int ->
                if ((changed and 0x0000000B) != 0x00000002 || !composer.i()) {
                    if (ComposerKt.G()) {
                        ComposerKt.S(
                            1709408807, changed, -1,
                            "uk.co.alviro.library_compose_widgets.composables.payonlineinfo.ComposableSingletons\$PayOnlineInfoDialogWithCTAPreviewDefaultGroupPayOnlineInfoDialogWithCTAPreviewKt.lambda-1.<anonymous> (PayOnlineInfoDialogWithCTAPreviewDefaultGroupPayOnlineInfoDialogWithCTAPreview.kt:14)"
                        )
                    }
                    // As in the other preview lambda, 0 is passed for the flags.
                    PayOnlineInfoDialogWithCTAPreview(composer, 0)
                    if (ComposerKt.G()) {
                        ComposerKt.R()
                    }
                } else {
                    composer.L()
                }
            },
        )
    }
}
