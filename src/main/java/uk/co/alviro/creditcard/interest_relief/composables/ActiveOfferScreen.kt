/*
 * Draws a full-screen white layout with a scrolling middle section above a fixed bottom button.
 * The middle section shows an image, a title, a subtitle and body text, centred. The button calls
 * dismissAction, and back presses are consumed, so the button is the only way off the screen that
 * this code offers. The preview renders the screen in the theme with a button that does nothing.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import resources.ImageIds
import resources.StringIds
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun ActiveOfferScreen(dismissAction: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
    ) {
        // Back presses are swallowed on this screen
        BackHandler() {}
        // weight(1f, true) gives this column all the height left after the button column. The
        // button stays pinned at the bottom, and only this content scrolls when it is taller than
        // the space.
        Column(
            Modifier
                .fillMaxSize()
                .weight(1f, true)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative. The padding is start, top, end, bottom, so the image sits 48dp below the
            // top edge.
            Image(
                painter = painterResource(ImageIds.activeOfferImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp, 48.dp, 8.dp, 16.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = stringResource(StringIds.activeOfferTitle),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(StringIds.activeOfferSubtitle),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            // This text has no padding, unlike the title and subtitle, so it runs out to the
            // column's edges.
            Text(
                text = stringResource(StringIds.activeOfferBody),
                modifier = Modifier,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            // The screen does not leave or navigate by itself; whatever happens on tap comes from
            // the caller's dismissAction.
            PrimaryButton(stringResource(StringIds.activeOfferButton), onClickAction = dismissAction)
        }
    }
}

@Preview
@Composable
fun ActiveOfferScreenPreview() {
    ComposableTheme(themeFor()) {
        // The empty trailing lambda is the dismissAction, so tapping the button in the preview has
        // no effect.
        ActiveOfferScreen {
        }
    }
}
