/*
 * Wraps doubleLineItemPreview in one composable lambda held by this object.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.runtime.Composable

internal object DoubleLineItemPreviewLambda {
    val lambda1: @Composable () -> Unit = {
        doubleLineItemPreview()
    }
}
