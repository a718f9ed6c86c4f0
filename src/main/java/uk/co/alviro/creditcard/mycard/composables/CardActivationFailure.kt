/*
 * Shows a full-screen page after card activation fails, with wording for either an incorrect card
 * number or an expired card. The single incorrectCardNumber flag picks both texts and what the
 * bottom button does. The page is a white column with a scrollable, weighted content area above a
 * separate button area, so the button stays at the bottom while long text scrolls. The two
 * previews render each variant.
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
import uk.co.alviro.creditcard.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * When incorrectCardNumber is true, the incorrect-number title and message are shown and the
 * button calls retryAction. When it is false, the expired-card texts are shown and the button
 * calls dismissAction.
 */
@Composable
fun CardActivationFailure(
    incorrectCardNumber: Boolean,
    dismissAction: () -> Unit,
    retryAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize(),
    ) {
        // System back always calls dismissAction, whatever incorrectCardNumber is, so back never
        // triggers retryAction.
        BackHandler(onBack = dismissAction)

        // weight(1f, fill = true) gives this column all the height the button column leaves free,
        // and verticalScroll keeps overflowing text reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.image_woman_with_card),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 48.dp,
                        end = 8.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally),
            )

            Text(
                text = stringResource(if (incorrectCardNumber) R.string.incorrect_card_number_title else R.string.expired_card_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
            )

            Text(
                text = stringResource(if (incorrectCardNumber) R.string.card_activation_failure_incorrect_number_message else R.string.card_activation_expired_message),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        ) {
            PrimaryButton(
                text = stringResource(R.string.close_action),
                onClickAction = if (incorrectCardNumber) retryAction else dismissAction,
            )
        }
    }
}

/**
 * Renders the expired-card variant, with no-op callbacks.
 */
@Preview
@Composable
fun CardActivationFailurePreview() {
    ComposableTheme(theme = themeFor()) {
        CardActivationFailure(
            incorrectCardNumber = false,
            dismissAction = {},
            retryAction = {},
        )
    }
}

/**
 * Renders the incorrect-number variant, whose button would call retryAction.
 */
@Preview
@Composable
fun CardActivationIncorrectNumberPreview() {
    ComposableTheme(theme = themeFor()) {
        CardActivationFailure(
            incorrectCardNumber = true,
            dismissAction = {},
            retryAction = {},
        )
    }
}
