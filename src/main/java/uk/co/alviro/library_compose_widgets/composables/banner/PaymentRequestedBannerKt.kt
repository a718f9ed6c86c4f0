/*
 * Draws a full-width payment banner: a title with an optional info icon and an optional subtitle
 * on the left, and at most one trailing action on the right. The trailing slot shows a chevron
 * when showDirectDebitChevron is true, otherwise a pay button when showPayButton is true,
 * otherwise nothing. Both the chevron and the button invoke buttonClickAction. The info icon
 * appears only when the chevron does not, and sends its clicks to infoIconClickAction, which
 * defaults to a no-op. The preview functions wrap the banner in ComposableTheme to render
 * different flag combinations.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorTwentyFour
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun PaymentRequestedBanner(
    modifier: Modifier = Modifier,
    bannerTitle: String,
    bannerSubTitle: String = "",
    showPayButton: Boolean,
    showDirectDebitChevron: Boolean,
    buttonClickAction: () -> Unit,
    infoIconClickAction: () -> Unit = {}
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child's max intrinsic height, so
    // CenterVertically can centre the trailing action against a title and subtitle that wrap over
    // several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column whatever width is left after the trailing chevron or
        // button is measured, so long text wraps instead of pushing the action off the row.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Row {
                // With fill = false the title can shrink to make room for the info icon but never
                // stretches, so the icon sits right after the text instead of at the far edge.
                Text(
                    text = bannerTitle,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.body1
                )
                if (!showDirectDebitChevron) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = stringResource(id = R.string.info_icon_content_description),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable(enabled = true, onClick = infoIconClickAction)
                    )
                }
            }
            // The default empty subtitle leaves this Text out entirely, so the banner shows only
            // the title line.
            if (bannerSubTitle.isNotEmpty()) {
                Text(
                    text = bannerSubTitle,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .weight(1f, fill = false),
                    color = colorTwentyFour,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // The direct debit chevron takes precedence over the pay button
        if (showDirectDebitChevron) {
            // clickable is applied before padding, so the 8dp padding counts as part of the tap
            // target.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron),
                contentDescription = stringResource(id = R.string.chevron_content_description),
                modifier = Modifier
                    .clickable(enabled = true, onClick = buttonClickAction)
                    .padding(8.dp)
            )
        } else if (showPayButton) {
            // The arguments are passed by position, so they must follow PrimaryButton's parameter
            // order.
            PrimaryButton(
                stringResource(id = R.string.make_payment),
                buttonClickAction,
                true,
                Modifier.wrapContentWidth(),
                PaddingValues(0.dp)
            )
        }
    }
}

@Preview
@Composable
fun PaymentRequestedBannerPreview() {
    ComposableTheme(themeFor()) {
        PaymentRequestedBanner(
            bannerTitle = "Payment requested",
            bannerSubTitle = "Please make a payment",
            showPayButton = true,
            showDirectDebitChevron = false,
            buttonClickAction = {}
        )
    }
}

/**
 * Both flags are false, so there is no trailing element and the text column takes the full width.
 */
@Preview
@Composable
fun PaymentRequestedBannerNoButtonPreview() {
    ComposableTheme(themeFor()) {
        PaymentRequestedBanner(
            bannerTitle = "Payment requested",
            bannerSubTitle = "Please make a payment",
            showPayButton = false,
            showDirectDebitChevron = false,
            buttonClickAction = {}
        )
    }
}

/**
 * A font scale of 1.5 shows how the title and subtitle wrap beside the pay button.
 */
@Preview(fontScale = 1.5f)
@Composable
fun PaymentRequestedBannerLargeFontPreview() {
    ComposableTheme(themeFor()) {
        PaymentRequestedBanner(
            bannerTitle = "Payment requested",
            bannerSubTitle = "Please make a payment",
            showPayButton = true,
            showDirectDebitChevron = false,
            buttonClickAction = {}
        )
    }
}

/**
 * No subtitle is passed, so the default empty string hides the second line.
 */
@Preview
@Composable
fun PaymentRequestedBannerMakePaymentPreview() {
    ComposableTheme(themeFor()) {
        PaymentRequestedBanner(
            bannerTitle = "Payment requested",
            showPayButton = true,
            showDirectDebitChevron = false,
            buttonClickAction = {}
        )
    }
}

/**
 * Here the chevron is shown, so the info icon beside the title is hidden.
 */
@Preview
@Composable
fun PaymentRequestedBannerDirectDebitPreview() {
    ComposableTheme(themeFor()) {
        PaymentRequestedBanner(
            bannerTitle = "Payment requested",
            bannerSubTitle = "Paid by direct debit",
            showPayButton = false,
            showDirectDebitChevron = true,
            buttonClickAction = {}
        )
    }
}
