/*
 * Renders a full-screen white error page: a scrollable image, a bold title and a message, with a
 * dismiss button fixed beneath them. The dismiss callback is the only way off the page, because
 * back presses are consumed. A preview renders the page inside the shared theme with a dismiss
 * action that does nothing.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import resources.DrawableIds
import resources.StringIds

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

import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun ErrorScreen(
    dismissAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // Back presses are swallowed; the screen is left via the dismiss button.
        BackHandler {}

        // weight(1f) gives this column the height left over after the button column. This keeps
        // the button at the bottom, and long text scrolls instead of pushing the button off the
        // screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription marks the image as decorative for accessibility. The
            // padding is start, top, end, bottom, so the image gets 48dp of space above it.
            Image(
                modifier = Modifier
                    .padding(8.dp, 48.dp, 8.dp, 16.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = DrawableIds.errorImage),
                contentDescription = null
            )

            // Padding here is horizontal then vertical: 16dp at the sides and 8dp above and below.
            Text(
                modifier = Modifier.padding(16.dp, 8.dp),
                text = stringResource(id = StringIds.errorTitle),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.padding(16.dp, 10.dp),
                text = stringResource(id = StringIds.errorMessage),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }

        // This column is not weighted, so it takes only the button's height at the foot of the
        // outer column.
        Column(
            Modifier
                .padding(20.dp, 8.dp)
        ) {
            PrimaryButton(
                text = stringResource(id = StringIds.dismissButtonText),
                onClickAction = dismissAction
            )
        }
    }
}

/**
 * For design-time rendering only: themeFor is called with no arguments, and dismissing does
 * nothing.
 */
@Preview
@Composable
fun ErrorScreenPreview()  {
    ComposableTheme(theme = themeFor()) {
        ErrorScreen(
            dismissAction = {}
        )
    }
}
