/*
 * Holds four shared lambdas that each draw BipDialogComposable with fixed sample text and empty
 * lambdas, differing only in which arguments are filled. Each runs in the same order: a bit test
 * on changed, a traceEventStart guarded by ComposerKt.G(), the dialog call, then a second
 * G()-guarded call. lambda2 drops the icon and the action-button string, lambda3 drops the body
 * text, and lambda4 splits the body into three strings. All four are mutable static fields with no
 * getter, so a reassignment affects every later reader.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import brand.BrandNavigator

@Suppress("Detekt.FunctionNaming")
object ComposableSingletonsBipDialogComposableKt {
    /**
     * Only lambda here whose second argument is computed, from MaterialTheme members with the
     * composer passed in; the other three pass 0L.
     */
    @Suppress("Detekt.LambdaParameterEventTrailing")
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        { composer, changed ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.i()) {
                // changed = 6 (binary 0110) masks with 0xb to 2 and lands here, while changed = 0
                // masks to 0 and draws the dialog.
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(
                        382945948,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-1.<anonymous> (BipDialogComposable.kt:229)",
                    )
                }
                // Passes BrandNavigator.icon, the action string and the header, subtitle and body
                // strings; the seventh, eighth, eleventh, twelfth and seventeenth arguments are
                // null and the ninth is false.
                BipDialogComposable(
                    BrandNavigator.icon,
                    MaterialTheme.a.a(composer, MaterialTheme.b).d(),
                    "Sample Action Button",
                    "Dialog Header",
                    "Dialog Subtitle",
                    "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                    null,
                    null,
                    false,
                    "Confirming Action",
                    null,
                    null,
                    "Dismissing Action",
                    {},
                    {},
                    {},
                    null,
                    composer,
                    805531008,
                    224640,
                    69056,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

    /**
     * Same argument layout as lambda1, but with the first and third arguments null and 0L as the
     * second, so no icon value and no "Sample Action Button" string reach the dialog.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        { composer, changed ->
            if ((changed and 0xb) == 2 && composer.i()) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    // Each lambda in this file passes its own fixed key and a name string pointing
                    // at a different source line, so their trace entries differ.
                    ComposerKt.traceEventStart(
                        1211694806,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-2.<anonymous> (BipDialogComposable.kt:249)",
                    )
                }
                // The fourteenth to sixteenth arguments are empty lambdas in every call here, so
                // nothing in these samples reacts when they are invoked.
                BipDialogComposable(
                    null,
                    0L,
                    null,
                    "Dialog header",
                    "Dialog Subtitle",
                    "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                    null,
                    null,
                    false,
                    "Confirming Action",
                    null,
                    null,
                    "Dismissing Action",
                    {},
                    {},
                    {},
                    null,
                    composer,
                    805530624,
                    224640,
                    69063,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

    /**
     * Keeps the icon and the action string but passes null as the sixth argument, so all three
     * body-text slots (sixth to eighth) are null while the header, subtitle and both action labels
     * stay.
     */
    @Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> =
        { composer, changed ->
            if ((changed and 0xb) == 2 && composer.i()) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(
                        -1836053185,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-3.<anonymous> (BipDialogComposable.kt:266)",
                    )
                }
                BipDialogComposable(
                    BrandNavigator.icon,
                    0L,
                    "Sample Action Button",
                    "Dialog header",
                    "Dialog Subtitle",
                    null,
                    null,
                    null,
                    false,
                    "Confirming Action",
                    null,
                    null,
                    "Dismissing Action",
                    {},
                    {},
                    {},
                    null,
                    composer,
                    805334400,
                    224640,
                    69090,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

    /**
     * The only call here that fills the seventh and eighth arguments; the sixth to eighth
     * arguments carry three separate strings instead of one body paragraph.
     */
    @JvmField
    var lambda4: Function2<Composer, Int, Unit> =
        { composer, changed ->
            if ((changed and 0xb) == 2 && composer.i()) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(
                        1052313995,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipDialogComposableKt.lambda-4.<anonymous> (BipDialogComposable.kt:284)",
                    )
                }
                // The ninth argument stays false and the two action labels match the other
                // lambdas, so only the body text distinguishes this sample from lambda3.
                BipDialogComposable(
                    BrandNavigator.icon,
                    0L,
                    "Sample Action Button",
                    "Dialog header",
                    "Dialog Subtitle",
                    "Non-highlghted part",
                    "Highlighted Text",
                    "Body Footer",
                    false,
                    "Confirming Action",
                    null,
                    null,
                    "Dismissing Action",
                    {},
                    {},
                    {},
                    null,
                    composer,
                    819686784,
                    224640,
                    68866,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
}
