/*
 * Holds fixed Function2 lambda objects that each call one button composable with hard-coded
 * arguments, so callers can reuse a single instance instead of building a new lambda. The nested
 * PrimaryButtonKt and SecondaryButtonKt objects wrap eleven of these objects through b_2.c. Each
 * registration uses the same integer key that the wrapped object later passes to i.S, so a field
 * and its body stay paired by number. Every invoke follows one order: test the change mask and
 * composer.i(), and either call composer.L() and stop, or bracket exactly one button call between
 * i.S and i.R when i.G() is true. No object keeps mutable state; the only inputs are the composer
 * and change mask handed to invoke.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b_2
import c0.h
import kotlin.jvm.functions.Function2

/**
 * Singleton composable lambdas used by the button previews.
 */
internal object ComposableSingletons {
    /**
     * Groups the seven wrapped lambdas that call primaryButton. Each field's key equals the first
     * argument its target passes to i.S; for example okEnabledLambda and OkEnabledLambda1 both use
     * 1497591174, so editing one key without the other breaks that match.
     */
    object PrimaryButtonKt {
        /**
         * Every registration in this file passes false as the second argument to b_2.c and a
         * singleton object as the third. Each val is evaluated once, when PrimaryButtonKt is first
         * accessed.
         */
        val okEnabledLambda: Function2<*, *, *> = b_2.c(1497591174, false, OkEnabledLambda1)

        val okDisabledLambda: Function2<*, *, *> = b_2.c(-899724033, false, OkDisabledLambda1)

        val okEnabledPaddedLambda: Function2<*, *, *> = b_2.c(747626110, false, OkEnabledPaddedLambda1)

        val okVerticalPaddedLambda: Function2<*, *, *> = b_2.c(1193251916, false, OkVerticalPaddedLambda1)

        /**
         * This is the only registration whose target passes true as primaryButton's sixth
         * argument.
         */
        val continueLoadingLambda: Function2<*, *, *> = b_2.c(306876395, false, ContinueLoadingLambda1)

        val continueEnabledLambda: Function2<*, *, *> = b_2.c(913015609, false, ContinueEnabledLambda1)

        val continueDisabledLambda: Function2<*, *, *> = b_2.c(-1841697364, false, ContinueDisabledLambda1)
    }

    /**
     * Wraps four lambdas for SecondaryButton. okEnabledPreviewLambda and okDisabledPreviewLambda
     * reach objects whose button calls match those of okEnabledLambda and okDisabledLambda
     * argument for argument, so each pair differs only in its key and trace text.
     */
    object SecondaryButtonKt {
        val okEnabledLambda: Function2<*, *, *> = b_2.c(837023366, false, SecondaryOkEnabledLambda1)

        val okDisabledLambda: Function2<*, *, *> = b_2.c(676845595, false, SecondaryOkDisabledLambda1)

        val okEnabledPreviewLambda: Function2<*, *, *> = b_2.c(1825831609, false, OkEnabledPreviewLambda1)

        val okDisabledPreviewLambda: Function2<*, *, *> = b_2.c(1265130056, false, OkDisabledPreviewLambda1)
    }

    /**
     * Calls bipPrimaryButtonEnabled. Its key -214769985 appears only in its own i.S call, not in
     * any b_2.c registration above.
     */
    object BipPrimaryButtonEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            // 0xB is binary 1011, so the mask keeps the bits worth 1, 2 and 8. With changed = 2
            // the result is 2 and composer.i() decides the branch. With changed = 3 (result 3) or
            // changed = 0 (result 0) the else branch runs without consulting composer.i().
            if ((changed and 0xB) == 2 && composer.i()) {
                // When the test holds, nothing in the else branch runs on this invocation: no
                // button call and no i.G() checks.
                composer.L()
            } else {
                // i.G() is evaluated separately here and after the button call, so i.S and i.R
                // stay paired only if it returns the same value both times. i.S gets this object's
                // key, the incoming changed value, -1 and a string naming the lambda.
                if (i.G()) {
                    i.S(-214769985, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$BipPrimaryButtonEnabledButtonsBipPrimaryButtonEnabledKt.lambda-1.<anonymous> (BipPrimaryButtonEnabledButtonsBipPrimaryButtonEnabled.kt:14)")
                }
                // Passes a literal 0 rather than changed, so the mask this invoke received is not
                // forwarded to the button.
                bipPrimaryButtonEnabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Same shape as BipPrimaryButtonEnabledLambda1, with key -874633261 and a call to
     * bipPrimaryButtonDisabled.
     */
    object BipPrimaryButtonDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-874633261, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$BipPrimaryButtonDisabledButtonsBipPrimaryButtondisabledKt.lambda-1.<anonymous> (BipPrimaryButtonDisabledButtonsBipPrimaryButtondisabled.kt:14)")
                }
                bipPrimaryButtonDisabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Same control flow, keyed -1905153273. It calls BipSecondaryButtonEnabled with the composer
     * and 0.
     */
    object BipSecondaryButtonEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-1905153273, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$BipSecondaryButtonEnabledButtonsBipSecondaryButtonEnabledKt.lambda-1.<anonymous> (BipSecondaryButtonEnabledButtonsBipSecondaryButtonEnabled.kt:14)")
                }
                BipSecondaryButtonEnabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Same control flow, keyed -781579245. It calls BipSecondaryButtonDisabled.
     */
    object BipSecondaryButtonDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-781579245, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$BipSecondaryButtonDisabledButtonsBipSecondaryButtonDisabledKt.lambda-1.<anonymous> (BipSecondaryButtonDisabledButtonsBipSecondaryButtonDisabled.kt:14)")
                }
                BipSecondaryButtonDisabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Same control flow, keyed -1831557809. It calls BipTextButtonPreview with a zero second
     * argument.
     */
    object BipTextButtonPreviewLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-1831557809, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$BipTextButtonPreviewDefaultGroupBipTextButtonPreviewKt.lambda-1.<anonymous> (BipTextButtonPreviewDefaultGroupBipTextButtonPreview.kt:14)")
                }
                BipTextButtonPreview(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Same control flow, keyed 1706931311. It calls NavButtonPreview.
     */
    object NavButtonPreviewLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1706931311, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$NavButtonPreviewButtonsNavButtonKt.lambda-1.<anonymous> (NavButtonPreviewButtonsNavButton.kt:13)")
                }
                NavButtonPreview(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed -556528365. It delegates to primaryButtonEnabled rather than calling primaryButton
     * directly with arguments.
     */
    object PrimaryButtonEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-556528365, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonEnabledButtonsPrimaryButtonEnabledKt.lambda-1.<anonymous> (PrimaryButtonEnabledButtonsPrimaryButtonEnabled.kt:14)")
                }
                primaryButtonEnabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed -988594601. It delegates to primaryButtonDisabled.
     */
    object PrimaryButtonDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-988594601, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonDisabledButtonsPrimaryButtonDisabledKt.lambda-1.<anonymous> (PrimaryButtonDisabledButtonsPrimaryButtonDisabled.kt:14)")
                }
                primaryButtonDisabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed 187840211. It delegates to primaryButtonLoading.
     */
    object PrimaryButtonLoadingLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(187840211, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonLoadingButtonsPrimaryButtonLoadingKt.lambda-1.<anonymous> (PrimaryButtonLoadingButtonsPrimaryButtonLoading.kt:14)")
                }
                primaryButtonLoading(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed 1608162707. It delegates to SecondaryButtonEnabled.
     */
    object SecondaryButtonEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1608162707, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonEnabledButtonsSecondaryButtonEnabledKt.lambda-1.<anonymous> (SecondaryButtonEnabledButtonsSecondaryButtonEnabled.kt:14)")
                }
                SecondaryButtonEnabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed 228161295. It delegates to SecondaryButtonDisabled.
     */
    object SecondaryButtonDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(228161295, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonDisabledButtonsSecondaryButtonDisabledKt.lambda-1.<anonymous> (SecondaryButtonDisabledButtonsSecondaryButtonDisabled.kt:14)")
                }
                SecondaryButtonDisabled(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed -166470225. It delegates to primaryButtonZeroPadding.
     */
    object PrimaryButtonZeroPaddingLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-166470225, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonZeroPaddingButtonsPrimaryButton0paddingKt.lambda-1.<anonymous> (PrimaryButtonZeroPaddingButtonsPrimaryButton0padding.kt:14)")
                }
                primaryButtonZeroPadding(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Keyed 1923009361. It delegates to primaryButtonVerticalPadding.
     */
    object PrimaryButtonVerticalPaddingLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1923009361, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonVerticalPaddingButtonsPrimaryButton10verticalpaddingKt.lambda-1.<anonymous> (PrimaryButtonVerticalPaddingButtonsPrimaryButton10verticalpadding.kt:14)")
                }
                primaryButtonVerticalPadding(composer, 0)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Target of PrimaryButtonKt.okEnabledLambda; both use key 1497591174.
     */
    internal object OkEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1497591174, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-1.<anonymous> (PrimaryButton.kt:78)")
                }
                // Passes the label, an empty click lambda, true, then nulls and falses, and ends
                // with the integers 438 and 248. It differs from OkDisabledLambda1 only in the
                // third argument and from ContinueEnabledLambda1 only in the label.
                primaryButton("OK", {}, true, null, null, false, false, null, composer, 438, 248)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object OkDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-899724033, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-2.<anonymous> (PrimaryButton.kt:86)")
                }
                // The third argument is false, yet the trailing integers stay 438 and 248, the
                // same as in the enabled form.
                primaryButton("OK", {}, false, null, null, false, false, null, composer, 438, 248)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object OkEnabledPaddedLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(747626110, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-3.<anonymous> (PrimaryButton.kt:94)")
                }
                // The only change from OkEnabledLambda1 is a non-null fifth argument built by
                // PaddingKt.a from h.k(0). The trailing integers change with it: 25014 − 438 =
                // 24576 and 248 − 232 = 16.
                primaryButton("OK", {}, true, null, PaddingKt.a(h.k(0)), false, false, null, composer, 25014, 232)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object OkVerticalPaddedLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1193251916, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-4.<anonymous> (PrimaryButton.kt:102)")
                }
                // Fills the same fifth position, using PaddingKt.b with h.k(0) and h.k(10). The
                // integers therefore stay 25014 and 232, as in OkEnabledPaddedLambda1.
                primaryButton("OK", {}, true, null, PaddingKt.b(h.k(0), h.k(10)), false, false, null, composer, 25014, 232)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object ContinueLoadingLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(306876395, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-5.<anonymous> (PrimaryButton.kt:110)")
                }
                // Sets the sixth argument to true, and the trailing integers move again: 197046 −
                // 438 = 196608 and 248 − 216 = 32. In the shown calls the single bits 16 and 32
                // track the fifth and sixth positions respectively.
                primaryButton("Continue", {}, true, null, null, true, false, null, composer, 197046, 216)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object ContinueEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(913015609, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-6.<anonymous> (PrimaryButton.kt:118)")
                }
                // The arguments and integers match OkEnabledLambda1; only the label "Continue"
                // differs.
                primaryButton("Continue", {}, true, null, null, false, false, null, composer, 438, 248)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    object ContinueDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(-1841697364, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$PrimaryButtonKt.lambda-7.<anonymous> (PrimaryButton.kt:130)")
                }
                // The disabled Continue form. Like the OK pair, it keeps 438 and 248 while the
                // third argument flips to false.
                primaryButton("Continue", {}, false, null, null, false, false, null, composer, 438, 248)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Target of SecondaryButtonKt.okEnabledLambda under key 837023366.
     */
    object SecondaryOkEnabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(837023366, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonKt.lambda-1.<anonymous> (SecondaryButton.kt:64)")
                }
                // SecondaryButton takes six values before the composer, three of them null. The
                // trailing 56 equals 8 + 16 + 32, the same three bit values that 248 contains for
                // primaryButton's fourth to sixth positions.
                SecondaryButton("OK", {}, true, null, null, null, composer, 438, 56)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Target of SecondaryButtonKt.okDisabledLambda, keyed 676845595.
     */
    object SecondaryOkDisabledLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(676845595, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonKt.lambda-2.<anonymous> (SecondaryButton.kt:72)")
                }
                // Differs from SecondaryOkEnabledLambda1 only in passing false as the third
                // argument; 438 and 56 are unchanged.
                SecondaryButton("OK", {}, false, null, null, null, composer, 438, 56)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Target of okEnabledPreviewLambda, keyed 1825831609. Its trace string points at a different
     * source position from SecondaryOkEnabledLambda1.
     */
    object OkEnabledPreviewLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1825831609, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonKt.lambda-3.<anonymous> (SecondaryButton.kt:80)")
                }
                // The call is identical to the one in SecondaryOkEnabledLambda1, so the two
                // objects produce the same button and differ only in key and trace text.
                SecondaryButton("OK", {}, true, null, null, null, composer, 438, 56)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }

    /**
     * Target of okDisabledPreviewLambda, keyed 1265130056, the last of the eleven registered
     * objects.
     */
    object OkDisabledPreviewLambda1 : Function2<g_2, Int, Unit> {
        override fun invoke(composer: g_2, changed: Int) {
            if ((changed and 0xB) == 2 && composer.i()) {
                composer.L()
            } else {
                if (i.G()) {
                    i.S(1265130056, changed, -1, "uk.co.alviro.library_compose_widgets.composables.buttons.ComposableSingletons\$SecondaryButtonKt.lambda-4.<anonymous> (SecondaryButton.kt:88)")
                }
                // Same call as SecondaryOkDisabledLambda1: label "OK", false, three nulls and the
                // integers 438 and 56.
                SecondaryButton("OK", {}, false, null, null, null, composer, 438, 56)
                if (i.G()) {
                    i.R()
                }
            }
        }
    }
}
