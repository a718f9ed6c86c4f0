/*
 * Holds one shared composable lambda that draws BipBiometricsDialog with two empty lambda
 * arguments, so callers can reuse a single instance. The block is wrapped by
 * composableLambdaInstance with a fixed key and tracking off. It is stored in a mutable static
 * field, and getLambda1 returns that same field.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

@Suppress("Detekt.FunctionNaming")
object ComposableSingletonsBipBiometricsDialogKt {
    @Suppress("Detekt.LambdaParameterEventTrailing")
    @JvmField
    var lambda1: Function2<Composer, Int, Any?> =
        ComposableLambdaKt.composableLambdaInstance(-2067261175, false) { composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.i()) {
                // Reached only when changed masked with 0xb (bits 0, 1 and 3) equals 2, as with
                // changed = 2 or 6; changed = 3 masks to 3 and goes to the else branch.
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    // The key here is the same number given to composableLambdaInstance above, so
                    // the trace and the lambda share one identifier.
                    ComposerKt.traceEventStart(
                        -2067261175,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipBiometricsDialogKt.lambda-1.<anonymous> (BipBiometricsDialog.kt:30)",
                    )
                }
                // Both function arguments are empty lambdas, so invoking either does nothing.
                BipBiometricsDialog(
                    {},
                    {},
                    composer,
                    54,
                )
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }

    /**
     * Returns the field itself, so a reassignment of lambda1 shows up here as well.
     */
    fun getLambda1(): Function2<Composer, Int, Any?> = lambda1
}
