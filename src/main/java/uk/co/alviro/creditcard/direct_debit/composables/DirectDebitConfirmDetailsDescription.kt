/*
 * Renders the introduction of the confirm-details screen. It shows an optional collection-date
 * InfoBanner, then three body2 paragraphs and a closing divider. Everything sits in a full-width
 * Column that uses the payments background colour and carries a test tag. The collection days
 * value is only used when the banner is shown, where it is formatted into the banner subtitle. The
 * two previews show the layout with and without the banner.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.PaymentsColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * With the defaults the banner is left out, and ddCollectionDays is then never read.
 */
@kotlin.Suppress("LongMethod")
@Composable
internal fun DDConfirmDetailsDescription(
    showCollectionDateBanner: Boolean = false,
    ddCollectionDays: String = ""
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PaymentsColors.backgroundColor())
            .testTag("DDConfirmDetailsDescriptionTag")
    ) {

        if (showCollectionDateBanner) {
            InfoBanner(
                title = stringResource(DirectDebitStrings.collection_banner_title),
                subtitle = stringResource(
                    DirectDebitStrings.collection_banner_body,
                    ddCollectionDays
                ),
                body = stringResource(DirectDebitStrings.collection_banner_icon)
            )
        }

        // Padding is applied twice and the two amounts add together. The top gap is 24dp plus the
        // top of DirectDebitLayout.contentPadding. For example, if contentPadding had a top of
        // 16dp, the gap would be 40dp.
        StyleableText(
            text = stringResource(DirectDebitStrings.confirm_details_description_top),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.body2
        )

        StyleableText(
            text = stringResource(DirectDebitStrings.confirm_details_description_middle),
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.body2
        )

        // The extra 24dp at the bottom separates the last paragraph from the Divider below it.
        StyleableText(
            text = stringResource(DirectDebitStrings.confirm_details_description_bottom),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 24.dp)
                .padding(DirectDebitLayout.contentPadding),
            style = MaterialTheme.typography.body2
        )

        // The Divider is the Column's last child, so it marks the end of the section.
        Divider()
    }
}

@Preview
@Composable
private fun DDConfirmDetailsDescriptionPreview() {
    ComposableTheme(themeFor()) {
        DDConfirmDetailsDescription()
    }
}

@Preview
@Composable
private fun DDConfirmDetailsDescriptionWithInfoBannerPreview() {
    ComposableTheme(themeFor()) {
        DDConfirmDetailsDescription(showCollectionDateBanner = true, ddCollectionDays = "")
    }
}
