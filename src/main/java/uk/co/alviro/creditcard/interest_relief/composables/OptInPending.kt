/*
 * Shows a full-screen pending-state page: an image and three centred texts from string resources
 * in a scrollable area, with a dismiss button pinned below it. The outer Column splits the height
 * between the weighted scroll region and the button column, so the button stays visible however
 * long the text is. Leaving the screen happens only through the dismissAction callback passed to
 * the button.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import reliefresources.PendingImages
import resources.StringIds
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun OptInPending(
    dismissAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // Back presses are swallowed on this screen; only the button dismisses it
        BackHandler(
            onBack = {},
        )
        // weight(1f) gives this column all the height the button column does not use.
        // verticalScroll comes after it, so scrolling is bounded by that height.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .verticalScroll(
                    rememberScrollState()
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative with no content description. The 48dp top padding sets the
            // gap from the top of the screen.
            Image(
                painter = painterResource(id = PendingImages.pending),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 48.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally)
            )
            // The title uses h6 at weight W700, the heaviest text on the page.
            Text(
                stringResource(StringIds.pendingTitle),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                style = MaterialTheme.typography
                    .h6
                    .copy(
                        fontWeight = FontWeight.W700
                    ),
                textAlign = TextAlign.Center
            )
            // The body sits one step lighter than the title, as body1 at W600, with slightly more
            // vertical padding.
            Text(
                stringResource(StringIds.pendingBody),
                style = MaterialTheme.typography
                    .body1
                    .copy(
                        fontWeight = FontWeight.W600
                    ),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                textAlign = TextAlign.Center
            )
            // The note uses plain body1 at default weight, making it the least emphasised of the
            // three texts.
            Text(
                stringResource(id = StringIds.pendingNote),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
        // This column sits outside the scrolling region, so the button never scrolls away.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 8.dp
                )
        ) {
            // The button's handler is the screen's only route out, since the BackHandler above
            // ignores back presses.
            PrimaryButton(
                text = stringResource(StringIds.dismissLabel),
                onClickAction = dismissAction
            )
        }
    }
}

/**
 * The preview passes an empty trailing lambda as dismissAction, so the button does nothing in it.
 */
@Preview
@Composable
fun OptInPendingPreview() {
    ComposableTheme(theme = themeFor()) {
        OptInPending {}
    }
}
