/*
 * Shows a white full-screen confirmation that the cards are activated. A scrollable block with an
 * image, a bold title and a description fills the space above a fixed button. The button and the
 * system back press both call the same dismissAction, and the caller decides what dismissing does.
 * The composable keeps no state beyond the scroll position.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.creditcard.R

@Composable
fun CardsActivated(dismissAction: () -> Unit) {
    // The outer column fills the screen, so the weighted inner column below can take all the
    // height the button column does not use.
    Column(modifier = Modifier
        .background(color = Color.White)
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // Back press dismisses the screen like the button does
        BackHandler {
            dismissAction.invoke()
        }

        // weight(1f) gives this column the leftover height, and verticalScroll lets its content
        // scroll inside that space. On a short screen the image and text scroll while the button
        // stays visible at the bottom.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1.0F)
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){
            // The image is decorative: contentDescription is null, so accessibility services skip
            // it.
            Image(
                modifier = Modifier
                    .padding(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.cards_activated_image),
                contentDescription = null)
            // The title reuses the theme's h5 style and overrides only the font weight to bold, so
            // it follows the theme's font size and family.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = stringResource(R.string.cards_activated_title),
                style = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                text = stringResource(R.string.cards_activated_description),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center,
            )
        }
        // This column has no weight, so it takes only its own height plus padding and sits below
        // the scrolling block.
        Column(modifier = Modifier
            .padding(horizontal = 20.dp,
                vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // The dismissAction passed to BackHandler above is passed here too, so a tap and a
            // back press end the screen the same way.
            PrimaryButton(text = stringResource(R.string.cards_activated_button), onClickAction = dismissAction)
        }
    }
}

@Preview
@Composable
fun CardsActivatedPreview() {
    // The preview wraps the screen in the theme built by themeFor() and passes a dismiss lambda
    // that does nothing.
    ComposableTheme(themeFor()) {
        CardsActivated {

        }
    }
}
