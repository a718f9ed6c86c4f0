/*
 * Holds prebuilt text lambdas, grouped into nested objects, each made once by ComposableLambdaKt.c
 * and kept in a val so every reader of a field gets the same lambda instance. Two shapes appear:
 * Function2 lambdas taking (Composer, Int), and Function3 lambdas that also take a RowScope first.
 * Every body follows one order. A bit test on the Int plus composer.i() decides whether only
 * composer.L() runs. Otherwise ComposerKt.G() guards an opening ComposerKt.S call, then a single
 * TextKt.c call runs on a value taken from T.h.b for a PaymentsStringIds key, then ComposerKt.G()
 * guards a closing ComposerKt.R().
 */
package uk.co.alviro.creditcard.payments.ui.screens

import Z.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.StringKt
import androidx.compose.ui.text.font.FontWeight
import c0.w_2
import theme.PaymentsColors
import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import java.util.Locale

/**
 * Has no fields of its own, only the nested objects. As with any Kotlin object, each nested object
 * runs its field initializers in declaration order the first time one of its members is read, so
 * each lambda here is created once and shared by all readers.
 */
object ComposableSingletons {

    /**
     * Two Function2 fields that take no RowScope come first, then two Function3 fields that do;
     * the Function3 pair uses a different skip mask, shown below.
     */
    object LoadingScreenKt {

        /**
         * The key -1655750707 passed to ComposableLambdaKt.c appears again as the first argument
         * of ComposerKt.S inside the body. When copying a field to make a new one, give it a fresh
         * key and change both places together. The declared type Function2<*, *, *> cannot be
         * invoked as it stands, because star projection leaves no argument type a caller can pass;
         * it must first be cast to Function2<Composer, Int, Unit>.
         */
        val loadingTitleText: Function2<*, *, *> = ComposableLambdaKt.c(
            -1655750707,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                // Taken only when changed and 0xB equals 2 and composer.i() returns true. Example:
                // changed = 6 gives 6 and 0xB = 2, so composer.i() decides. With changed = 3 the
                // result is 3, the && stops there, and the text call runs without consulting
                // composer.i().
                composer.L()
            } else {
                // ComposerKt.G() is read here and again before ComposerKt.R(), so the S and R
                // calls stay paired only while G() gives the same answer at both points. Do not
                // move either call out of its guard.
                if (ComposerKt.G()) {
                    // The label says lambda-3 although this is the first field of the object. The
                    // numbering in these labels does not follow declaration order, so find a field
                    // by its key rather than by that number.
                    ComposerKt.S(-1655750707, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-3.<anonymous> (LoadingScreen.kt:37)")
                }
                // Receives the T.h.b result for loadingTitle unchanged, with 0L in the third and
                // fourth slots and FontWeight.e.b() in the sixth. Across this file the three
                // trailing ints change in step with which of those slots are filled, so copy them
                // from a field that fills the same slots.
                TextKt.c(
                    T.h.b(PaymentsStringIds.loadingTitle, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                // Sits after TextKt.c so the text call falls between the guarded S call and this
                // one.
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same arguments and trailing ints as loadingTitleText apart from the key -953816114 and
         * the loadingBody id. A change to the shared styling has to be made in both.
         */
        val loadingBodyText: Function2<*, *, *> = ComposableLambdaKt.c(
            -953816114,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    // The key here must equal the one passed to ComposableLambdaKt.c above, as in
                    // every field of this file.
                    ComposerKt.S(-953816114, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-4.<anonymous> (LoadingScreen.kt:43)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.loadingBody, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Function3 form: RowScope is the first parameter, so the Int used for the skip test is
         * the third. The test masks with 0x51 and compares with 0x10, instead of 0xB and 2.
         */
        val loadingButtonLabel: Function3<*, *, *, *> = ComposableLambdaKt.c(
            84527943,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                // Example: changed = 0x30 gives 0x30 and 0x51 = 0x10, so composer.i() decides.
                // changed = 0x50 gives 0x50, so the body runs.
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(84527943, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-1.<anonymous> (LoadingScreen.kt:54)")
                }
                // The third slot carries the value T.b_2.a returns for ColorRes.textButton, and
                // the sixth stays null. With that pattern the trailing ints become 0, 0, 131066,
                // as in the other ColorRes.textButton fields.
                TextKt.c(
                    T.h.b(PaymentsStringIds.loadingButton, composer, 0),
                    null,
                    T.b_2.a(ColorRes.textButton, composer, 0),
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
                    131066,
                )
                // Closing guard; every field in the file ends its else branch with this pair, and
                // a new field should follow the same bracketing.
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Reads PaymentsStringIds.commonButtonCaps, the same id
         * OtherAmountScreenKt.otherAmountButtonCaps reads. The two bodies pass identical arguments
         * and differ only in key.
         */
        val loadingButtonCaps: Function3<*, *, *, *> = ComposableLambdaKt.c(
            1488397129,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                // For the Function3 form, changed = 0x11 gives 0x11 and 0x51 = 0x11, not 0x10. The
                // body then runs whatever composer.i() would return.
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(1488397129, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-2.<anonymous> (LoadingScreen.kt:66)")
                }
                // uppercase with Locale.ENGLISH applies English casing whatever the device locale
                // is. "title" always becomes "TITLE", whereas uppercasing under a Turkish default
                // locale would give "TİTLE".
                TextKt.c(
                    T.h.b(PaymentsStringIds.commonButtonCaps, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.dark(),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * One Function2 title and two Function3 button texts, the same shape as LoadingScreenKt
     * without its body text.
     */
    object OtherAmountScreenKt {
        /**
         * Styled like LoadingScreenKt.loadingTitleText: 0L in the third and fourth slots,
         * FontWeight.e.b() in the sixth, and trailing ints 196608, 0, 131038. Only the key and the
         * id differ.
         */
        val otherAmountTitleText: Function2<*, *, *> = ComposableLambdaKt.c(
            -456712524,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                // Reached when changed and 0xB = 2 and composer.i() is true. changed = 0 gives 0,
                // so the body runs instead.
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-456712524, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-3.<anonymous> (OtherAmountScreen.kt:131)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.otherAmountTitle, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * The otherAmountButton id is also read by PaymentCardsScreenKt.paymentCardsButtonLabel
         * and paymentCardsButtonCaps2, which uppercase it and pass PaymentsColors.mid(). This
         * field passes the string as T.h.b returns it, with the ColorRes.textButton value.
         */
        val otherAmountButtonLabel: Function3<*, *, *, *> = ComposableLambdaKt.c(
            1046995886,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(1046995886, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-1.<anonymous> (OtherAmountScreen.kt:160)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.otherAmountButton, composer, 0),
                    null,
                    T.b_2.a(ColorRes.textButton, composer, 0),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Twin of LoadingScreenKt.loadingButtonCaps: same commonButtonCaps id, same Locale.ENGLISH
         * uppercase, and PaymentsColors.dark() as the third argument.
         */
        val otherAmountButtonCaps: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -1394461904,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1394461904, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-2.<anonymous> (OtherAmountScreen.kt:172)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.commonButtonCaps, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.dark(),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Four Function3 fields. Each sends its string through StringKt.g together with d_2.b.a(), and
     * passes w_2.g(14) and FontWeight.e.i() in the fourth and sixth slots.
     */
    object ErrorScreenKt {
        /**
         * The only field in this object whose third argument is not 0L: it takes the T.b_2.a value
         * for ColorRes.error. That extra argument goes with its last trailing int being 131026,
         * while the three button labels use 131030.
         */
        val errorBodyText: Function3<*, *, *, *> = ComposableLambdaKt.c(
            485648749,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(485648749, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-3.<anonymous> (ErrorScreen.kt:133)")
                }
                // TextKt.c receives StringKt.g's return value, not the T.h.b result directly. The
                // same wrapping repeats in the three button fields below, so a change to d_2.b.a()
                // belongs in all four.
                TextKt.c(
                    StringKt.g(T.h.b(PaymentsStringIds.errorBody, composer, 0), d_2.b.a()),
                    null,
                    T.b_2.a(ColorRes.error, composer, 0),
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131026,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Matches errorBodyText except that the third argument is 0L and the last trailing int is
         * 131030.
         */
        val errorButtonLabelA: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -1874754571,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1874754571, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-1.<anonymous> (ErrorScreen.kt:96)")
                }
                TextKt.c(
                    StringKt.g(T.h.b(PaymentsStringIds.errorButtonA, composer, 0), d_2.b.a()),
                    null,
                    0L,
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Differs from errorButtonLabelA only in the key -1867209492 and the errorButtonB id.
         */
        val errorButtonLabelB: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -1867209492,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1867209492, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-2.<anonymous> (ErrorScreen.kt:114)")
                }
                TextKt.c(
                    StringKt.g(T.h.b(PaymentsStringIds.errorButtonB, composer, 0), d_2.b.a()),
                    null,
                    0L,
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Reads cardTextButtonThree, which CardDetailsScreenKt.cardTextButtonLabel3 reads too.
         * Here the string goes through StringKt.g and gets w_2.g(14) and FontWeight.e.i(); that
         * field passes it plainly with the ColorRes.textButton value.
         */
        val errorButtonLabelC: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -1456460306,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1456460306, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-4.<anonymous> (ErrorScreen.kt:154)")
                }
                TextKt.c(
                    StringKt.g(T.h.b(PaymentsStringIds.cardTextButtonThree, composer, 0), d_2.b.a()),
                    null,
                    0L,
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Ten fields: six Function2 and four Function3. Two of them, paymentCardsSubtitle and
     * paymentCardsIconLabel, fill the seventeenth slot with a MaterialTheme value; the rest leave
     * it null.
     */
    object PaymentCardsScreenKt {

        /**
         * Uppercased with Locale.ENGLISH and given PaymentsColors.light(), w_2.g(14) and
         * FontWeight.e.i(). Filling the third, fourth and sixth slots together gives trailing ints
         * 199680, 0, 131026, the same as ErrorScreenKt.errorBodyText.
         */
        val paymentCardsHeading: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -565991328,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-565991328, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-1.<anonymous> (PaymentCardsScreen.kt:240)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsHeadingText, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.light(),
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131026,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same arguments as paymentCardsHeading, except PaymentsColors.accent() in place of
         * light() and the paymentCardsButtonCapsText id.
         */
        val paymentCardsButtonCaps: Function3<*, *, *, *> = ComposableLambdaKt.c(
            832962274,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(832962274, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-2.<anonymous> (PaymentCardsScreen.kt:254)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsButtonCapsText, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.accent(),
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131026,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Leaves the fourth slot at 0L but fills the sixth with FontWeight.e.i() and the
         * seventeenth with a MaterialTheme value. The first trailing int stays 196608 while the
         * last drops to 65502.
         */
        val paymentCardsSubtitle: Function2<*, *, *> = ComposableLambdaKt.c(
            257341542,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(257341542, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-3.<anonymous> (PaymentCardsScreen.kt:221)")
                }
                // MaterialTheme.a.c is given the composer, so it is called anew each time this
                // lambda runs rather than once when the field is built.
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsSubtitleText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.i(),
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
                    MaterialTheme.a.c(composer, MaterialTheme.b).i(),
                    composer,
                    196608,
                    0,
                    65502,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Passes Color.b.a() third and MaterialTheme.a.c(composer, MaterialTheme.b).c()
         * seventeenth, ending in .c() where paymentCardsSubtitle ends in .i().
         * CardDetailsScreenKt.cardTitleText2 passes the same two values with the same trailing
         * ints 384, 0, 65530.
         */
        val paymentCardsIconLabel: Function2<*, *, *> = ComposableLambdaKt.c(
            -1190665305,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1190665305, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-4.<anonymous> (PaymentCardsScreen.kt:228)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsIconLabelText, composer, 0),
                    null,
                    Color.b.a(),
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
                    MaterialTheme.a.c(composer, MaterialTheme.b).c(),
                    composer,
                    384,
                    0,
                    65530,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * This field and paymentCardsButtonCaps2 pass identical arguments: the otherAmountButton
         * id uppercased with Locale.ENGLISH, PaymentsColors.mid(), w_2.g(14) and FontWeight.e.i().
         * Only the keys differ, so a styling change has to be made in both.
         */
        val paymentCardsButtonLabel: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -690890483,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-690890483, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-5.<anonymous> (PaymentCardsScreen.kt:293)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.otherAmountButton, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.mid(),
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131026,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Passes w_2.g(18) where most fields in this object pass w_2.g(14); paymentCardsFooterText
         * is the only other one with 18. A 0L third argument goes with the last trailing int
         * 131030.
         */
        val paymentCardsAmountText: Function2<*, *, *> = ComposableLambdaKt.c(
            258015123,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(258015123, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-6.<anonymous> (PaymentCardsScreen.kt:274)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsAmountText, composer, 0),
                    null,
                    0L,
                    w_2.g(18),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Uses FontWeight.e.h() instead of the e.i() its neighbours pass. paymentCardsDetailText
         * shares this exact styling with w_2.g(14).
         */
        val paymentCardsHint: Function2<*, *, *> = ComposableLambdaKt.c(
            292839060,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(292839060, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-7.<anonymous> (PaymentCardsScreen.kt:281)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsHintText, composer, 0),
                    null,
                    0L,
                    w_2.g(14),
                    null,
                    FontWeight.e.h(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same body as paymentCardsButtonLabel; only the key -595437922 and the label differ.
         */
        val paymentCardsButtonCaps2: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -595437922,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-595437922, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-8.<anonymous> (PaymentCardsScreen.kt:333)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.otherAmountButton, composer, 0).uppercase(
                        locale = Locale.ENGLISH,
                    ),
                    null,
                    PaymentsColors.mid(),
                    w_2.g(14),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131026,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Styled exactly like paymentCardsAmountText, with w_2.g(18) and FontWeight.e.i(); only
         * the key and the paymentCardsFooterText id change.
         */
        val paymentCardsFooterText: Function2<*, *, *> = ComposableLambdaKt.c(
            1646547928,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(1646547928, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-9.<anonymous> (PaymentCardsScreen.kt:314)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsFooterText, composer, 0),
                    null,
                    0L,
                    w_2.g(18),
                    null,
                    FontWeight.e.i(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Mirrors paymentCardsHint: w_2.g(14) with FontWeight.e.h(), trailing ints 199680, 0,
         * 131030.
         */
        val paymentCardsDetailText: Function2<*, *, *> = ComposableLambdaKt.c(
            -771150473,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-771150473, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-10.<anonymous> (PaymentCardsScreen.kt:321)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.paymentCardsDetailText, composer, 0),
                    null,
                    0L,
                    w_2.g(14),
                    null,
                    FontWeight.e.h(),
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
                    199680,
                    0,
                    131030,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Seven fields: four Function2 titles and three Function3 text-button labels. Two of the
     * labels uppercase their string with no locale argument; the third passes it as returned.
     */
    object CardDetailsScreenKt {

        /**
         * Title pattern shared with cardTitleText3, cardTitleText4 and the LoadingScreenKt titles:
         * third and fourth slots 0L, FontWeight.e.b() sixth, and trailing ints 196608, 0, 131038.
         */
        val cardTitleText1: Function2<*, *, *> = ComposableLambdaKt.c(
            -1913536603,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1913536603, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-3.<anonymous> (CardDetailsScreen.kt:234)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTitleOne, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Unlike the other titles here, passes Color.b.a() and a MaterialTheme value instead of
         * FontWeight.e.b(). It matches PaymentCardsScreenKt.paymentCardsIconLabel in all but key
         * and id.
         */
        val cardTitleText2: Function2<*, *, *> = ComposableLambdaKt.c(
            -1744392828,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-1744392828, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-4.<anonymous> (CardDetailsScreen.kt:240)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTitleTwo, composer, 0),
                    null,
                    Color.b.a(),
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
                    MaterialTheme.a.c(composer, MaterialTheme.b).c(),
                    composer,
                    384,
                    0,
                    65530,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Text-button label with the ColorRes.textButton value; unlike cardTextButtonLabel3, its
         * string is uppercased.
         */
        val cardTextButtonLabel1: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -388355861,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-388355861, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-1.<anonymous> (CardDetailsScreen.kt:248)")
                }
                // uppercase() with no argument follows Kotlin's invariant-locale rules. Like the
                // Locale.ENGLISH calls elsewhere, it gives the same result whatever the device
                // locale is: "i" becomes "I" in both.
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTextButtonOne, composer, 0).uppercase(),
                    null,
                    T.b_2.a(ColorRes.textButton, composer, 0),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same as cardTextButtonLabel1 except that PaymentsColors.accent() replaces the T.b_2.a
         * lookup. That swap leaves the trailing ints at 0, 0, 131066.
         */
        val cardTextButtonLabel2: Function3<*, *, *, *> = ComposableLambdaKt.c(
            -50068311,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(-50068311, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-2.<anonymous> (CardDetailsScreen.kt:256)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTextButtonTwo, composer, 0).uppercase(),
                    null,
                    PaymentsColors.accent(),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same pattern as cardTitleText1; only the key 1059904231 and the cardTitleThree id
         * differ.
         */
        val cardTitleText3: Function2<*, *, *> = ComposableLambdaKt.c(
            1059904231,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(1059904231, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-6.<anonymous> (CardDetailsScreen.kt:272)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTitleThree, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Same as cardTitleText3 with the key 1094728168 and the cardTitleFour id.
         */
        val cardTitleText4: Function2<*, *, *> = ComposableLambdaKt.c(
            1094728168,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0x0000000b) == 0x00000002 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(1094728168, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-7.<anonymous> (CardDetailsScreen.kt:278)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTitleFour, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.e.b(),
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
                    196608,
                    0,
                    131038,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

        /**
         * Keeps the string's casing as T.h.b returns it, unlike the other two labels in this
         * object. ErrorScreenKt.errorButtonLabelC uses the same id with different styling.
         */
        val cardTextButtonLabel3: Function3<*, *, *, *> = ComposableLambdaKt.c(
            110998625,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x00000051) == 0x00000010 &&
                composer.i()
            ) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.S(110998625, changed, -1, "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$CardDetailsScreenKt.lambda-5.<anonymous> (CardDetailsScreen.kt:285)")
                }
                TextKt.c(
                    T.h.b(PaymentsStringIds.cardTextButtonThree, composer, 0),
                    null,
                    T.b_2.a(ColorRes.textButton, composer, 0),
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
                    131066,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
    }
}
