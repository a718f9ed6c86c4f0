/*
 * Wraps PaymentRequestedBannerPreview in a stored composable lambda for reuse elsewhere.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.compose.runtime.Composable

internal object PaymentRequestedBannerPreviewLambda1 {
    val lambda1: @Composable () -> Unit = {
        PaymentRequestedBannerPreview()
    }
}
