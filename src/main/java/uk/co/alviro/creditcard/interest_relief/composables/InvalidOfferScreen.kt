/*
 * Shows a full-screen white page with a scrollable block of content above a fixed close button.
 * The scrollable block holds an image, a title, a subtitle, a heading and two tappable rows that
 * call back with a page key and a title. The close button calls the dismiss callback. A back
 * handler that does nothing swallows the system back press, so the button is the screen's own way
 * out.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.DrawableIds
import resources.StringIds
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The caller owns navigation. dismissAction runs on close, and openWebView receives a page key
 * such as "faqs" plus the title to show with it.
 */
@Composable
fun InvalidOfferScreen(
    dismissAction: () -> Unit,
    openWebView: (String, String) -> Unit,
) = Column(
    Modifier
        .background(Color.White)
        .fillMaxSize(),
) {
    // While this handler is composed, it consumes back presses and does nothing with them, so
    // system back does not leave the screen.
    BackHandler { /* Deliberately empty */
    }
    // weight(1f) gives this column all the height left after the button column is measured. The
    // content scrolls inside that space while the button stays at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(DrawableIds.ic_credit_card), contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = StringIds.interest_relief_invalid_offer_title),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(
                fontWeight = FontWeight.Bold,
            )
        )
        Text(
            text = stringResource(StringIds.interest_relief_invalid_offer_subtitle),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = stringResource(StringIds.interest_relief_invalid_offer_what_should_title),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Black),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            )
        )

        // stringResource can only run during composition, not inside the tap lambda, so the title
        // is resolved here and captured by the lambda.
        val helpTitle = stringResource(StringIds.interest_relief_invalid_offer_help_title)

        // Tapping this row passes the "faqs" key with the help title resolved above.
        ItemWithChevron(
            title = stringResource(id = StringIds.interest_relief_invalid_offer_help_item_title),
            bodyText = stringResource(StringIds.interest_relief_invalid_offer_help_item_subtitle),
            tapAction = { openWebView("faqs", helpTitle) }
        )

        val adviceTitle = stringResource(StringIds.interest_relief_invalid_offer_financial_help_title)

        // Works like the help row, but passes the "financial_help" key and its own resolved title.
        ItemWithChevron(
            title = stringResource(id = StringIds.interest_relief_invalid_offer_financial_help_item_title),
            bodyText = stringResource(StringIds.interest_relief_invalid_offer_financial_help_item_subtitle),
            tapAction = { openWebView("financial_help", adviceTitle) }
        )
    }
    // This column sits outside the scrolling column, so the close button never scrolls out of
    // view.
    Column(
        modifier = Modifier.padding(
            horizontal = 20.dp,
            vertical = 8.dp
        ),
    ) {
        PrimaryButton(
            text = stringResource(id = StringIds.cd_close),
            onClickAction = dismissAction
        )
    }
}

/**
 * The preview passes no-op callbacks, so taps and close do nothing.
 */
@Preview
@Composable
fun InvalidOfferScreenPreview() = ComposableTheme(themeFor()) { InvalidOfferScreen({}, { _, _ -> }) }
