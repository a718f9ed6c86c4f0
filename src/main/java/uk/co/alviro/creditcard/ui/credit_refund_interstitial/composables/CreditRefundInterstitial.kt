package uk.co.alviro.creditcard.ui.credit_refund_interstitial.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Both callbacks are required: the primary button runs onCtaClick and the dismiss button runs
 * onDismissClick.
 */
@Composable
fun CreditRefundInterstitial(
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    InterstitialScaffold(
        modifier = modifier,
        header = stringResource(StringResources.creditRefundHeader),
        onPrimaryButtonClick = onCtaClick,
        dismissButtonText = stringResource(StringResources.creditRefundDismiss),
        onDismissClick = onDismissClick,
        scrollableContent = ComposableSingletonsCreditRefundInterstitial.paddedContentSlot
    )
}

@Composable
fun CreditRefundInterstitialPreview() {
    // Wrapped in ComposableTheme so the preview renders with the theme from themeFor() rather than
    // bare defaults.
    ComposableTheme(themeFor(), ComposableSingletonsCreditRefundInterstitial.previewSlot)
}

@Composable
fun CreditRefundInterstitialSmallScreenPreview() {
    ComposableTheme(themeFor(), ComposableSingletonsCreditRefundInterstitial.smallScreenPreviewSlot)
}
