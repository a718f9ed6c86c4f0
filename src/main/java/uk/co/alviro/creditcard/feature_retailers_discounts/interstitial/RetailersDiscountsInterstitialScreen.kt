package uk.co.alviro.creditcard.feature_retailers_discounts.interstitial

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold

@Composable
fun RetailersDiscountsInterstitialScreen(
    onGoToRetailersDiscountsClick: () -> Unit = {},
    onSkipClick: () -> Unit = {},
) {
    // The screen slot is empty, so only the title and the upper-cased primary label are shown.
    InterstitialScaffold(
        title = stringResource(id = RetailersDiscountsResourceIds.interstitialTitle),
        primaryButtonLabel = stringResource(id = RetailersDiscountsResourceIds.interstitialButtonLabel).uppercase(),
        onPrimaryButtonClick = onGoToRetailersDiscountsClick,
        onSecondaryButtonClick = onSkipClick,
        screen = {},
    )

    // System back runs the same callback as the skip button, so leaving by back gesture behaves
    // like skipping rather than just closing the screen.
    BackHandler {
        onSkipClick()
    }
}

@Preview(showBackground = true)
@Composable
internal fun RetailersDiscountsInterstitialScreenPreview() {
    RetailersDiscountsInterstitialScreen()
}
