/*
 * Holds two composable lambdas, created once with the object, that call lineItemBoldValue with one
 * label and different values.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLineItemBoldValue {
    val lambda1: @Composable () -> Unit = {
        lineItemBoldValue("Monthly Instalment Payment", "£29.16")
    }

    /**
     * Differs from lambda1 only in its long value string.
     */
    val lambda2: @Composable () -> Unit = {
        lineItemBoldValue("Monthly Instalment Payment", "a very long string in the text field")
    }
}
