/*
 * Shows a full-screen interstitial for the retailers' discounts feature, with one call-to-action
 * button and a way to skip. The public screen passes a title, an uppercased button label and both
 * callbacks to a shared scaffold, and supplies the centred title, description and image as its
 * content. The toolbar back action and the system back button both go to the skip callback, so
 * callers handle leaving in one place. Both callbacks default to no-ops, which lets the preview
 * render the screen without any wiring.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.interstitial

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_retailers_discounts.R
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
    // The toolbar's back arrow skips, like system back below.
    InterstitialScaffold(
        toolbarTitle = stringResource(id = RetailersDiscountsResourceIds.interstitialTitle),
        ctaText = stringResource(id = RetailersDiscountsResourceIds.interstitialButtonLabel).uppercase(),
        onCtaClick = onGoToRetailersDiscountsClick,
        onBackClick = onSkipClick,
        content = { RetailersDiscountsInterstitialContent() },
    )

    // While this screen is in composition, system back is intercepted and sent to the skip
    // callback instead of the default back handling.
    BackHandler {
        onSkipClick()
    }
}

/** The interstitial's title, description and image, centred in the space above the button. */
@Composable
private fun RetailersDiscountsInterstitialContent() {
    // The background is drawn before the padding is applied, so the theme colour also fills the
    // 16dp inset.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(16.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Takes the space left in the column and centres the content inside it
        Box(modifier = Modifier.weight(1f)) {
            // This block is aligned to the centre of the weighted box, so when it is shorter than
            // the remaining height it sits in the vertical middle.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The typography's h5 style is copied with its weight forced to bold.
                Text(
                    text = stringResource(R.string.retailers_discounts_interstitial_title),
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The description is centre-aligned so that wrapped lines line up with the centred
                // title.
                Text(
                    text = stringResource(R.string.retailers_discounts_interstitial_description),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The image gets a fixed 164 by 332dp box, and Crop scales it to fill that box,
                // clipping whatever overflows.
                Image(
                    painter = painterResource(R.drawable.retailers_discounts_interstitial_image),
                    contentDescription = "abstract_mock_image",
                    modifier = Modifier.height(332.dp).width(164.dp),
                    contentScale = ContentScale.Crop
                )

                // This trailing spacer counts toward the centred block's height, so the visible
                // content sits 20dp above the true centre, which is half of 40dp.
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

/**
 * The preview uses the default no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
internal fun RetailersDiscountsInterstitialScreenPreview() {
    RetailersDiscountsInterstitialScreen()
}
