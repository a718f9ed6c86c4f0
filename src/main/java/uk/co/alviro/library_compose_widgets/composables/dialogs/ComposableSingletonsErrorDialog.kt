/*
 * Keeps a single composable lambda instance around ErrorDialogLambda for row-scoped button
 * content. It is exposed as a JVM field and through a getter.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsErrorDialog {
    // Shared composable lambda for the error dialog button content
    @JvmField
    var lambda1: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(337250276, false, ErrorDialogLambda)

    /**
     * Reads lambda1 on each call, so a replaced instance is what callers receive.
     */
    fun getLambda1(): Function3<RowScope, Composer, Int, Any?> {
        return lambda1
    }
}
