/*
 * Holds one shared lambda that draws BipBiometricsDialogPreview, passing the composer and 0. It
 * runs the same bit test on changed and the same guarded traceEventStart as the other singletons.
 * Unlike the biometrics dialog singleton, it is a plain function value with no
 * composableLambdaInstance wrapper and no getter.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

@Suppress("Detekt.FunctionNaming")
object ComposableSingletonsBipBiometricsDialogPreviewDefaultGroupBipBiometricsDialogPreviewKt {
    /**
     * Mutable static field, so any code that reassigns it changes what every later reader runs.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        { composer, changed ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.i()) {
                composer.L()
            } else {
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(
                        403294565,
                        changed,
                        -1,
                        "uk.co.alviro.library_compose_widgets.composables.dialogs.ComposableSingletons\$BipBiometricsDialogPreviewDefaultGroupBipBiometricsDialogPreviewKt.lambda-1.<anonymous> (BipBiometricsDialogPreviewDefaultGroupBipBiometricsDialogPreview.kt:14)",
                    )
                }
                // The only work here is delegating to the preview composable; this lambda adds no
                // arguments of its own beyond 0.
                BipBiometricsDialogPreview(composer, 0)
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
}
