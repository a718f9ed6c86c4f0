/*
 * Wraps lineItemBoldValueWithLongTextPreview in one composable lambda held by this object, adding
 * nothing.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.runtime.Composable

internal object LineItemBoldValueWithLongTextPreviewLambda {
    val lambda1: @Composable () -> Unit = {
        lineItemBoldValueWithLongTextPreview()
    }
}
