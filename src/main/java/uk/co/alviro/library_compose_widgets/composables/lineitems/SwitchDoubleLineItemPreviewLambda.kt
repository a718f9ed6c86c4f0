/*
 * Wraps switchDoubleLineItemPreview in one composable lambda held by this object.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.runtime.Composable

internal object SwitchDoubleLineItemPreviewLambda {
    val lambda1: @Composable () -> Unit = {
        switchDoubleLineItemPreview()
    }
}
