/*
 * Renders a card-activation screen entirely from a CardActivationScreenState and four callbacks.
 * The screen stacks a toolbar, a scrollable middle section and an activate button. The middle
 * section holds a swipeable pager of card images, each with a primary or secondary badge, plus
 * plural-aware heading and instruction text and a card-number input field. The screen keeps no
 * state of its own beyond scroll and pager positions. Typed text goes out through onInputChanged
 * and taps go out through onActivatePressed. A loading spinner is emitted after the main column
 * while the state reports loading. Three previews supply fixed sample states: two cards, a single
 * card, and two cards with a different boolean flag set.
 */
package uk.co.alviro.creditcard.mycard.composables

import uk.co.alviro.creditcard.R
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.pagers.ViewPager
import uk.co.alviro.library_compose_widgets.composables.text.input.CreditCardNumberInputField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CardActivationScreen(
    onBackAction: () -> Unit,
    screenState: CardActivationScreenState,
    onInputChanged: (String) -> Unit,
    onActivatePressed: () -> Unit,
) {
    // White is used twice: as the screen's background and as the base colour of the blend below,
    // so the badge tint matches the page behind it.
    val backgroundColor = Color.White
    // Badge background: the primary colour blended 16% into the background
    val primaryBackgroundColor = Color(
        ColorUtils.blendARGB(
            backgroundColor.toArgb(),
            MaterialTheme.colors.primary.toArgb(),
            0.16f,
        ),
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        Toolbar(
            title = stringResource(R.string.card_activation_title),
            action = onBackAction,
        )

        // weight(1f) gives this column all height left over after the toolbar and button, so the
        // button stays at the bottom while only this section scrolls.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .testTag("Card_Activation_ScrollView")
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            // The card count selects the plural form, so one card and two cards can get
            // differently worded headings from the same resource.
            Text(
                text = pluralStringResource(R.plurals.card_activation_cards_heading, screenState.cardsList.size),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
            )

            // pageCount is a lambda that reads the list size each time it is called, so the pager
            // follows the current list. An empty list gives zero pages.
            val pagerState = rememberPagerState(
                pageCount = { screenState.cardsList.size },
            )
            // Each page indexes cardsList by its page number. This is within range because the
            // page count equals the list size.
            ViewPager(
                pagerState,
            ) { page ->
                val card = screenState.cardsList[page]
                // takeLast(4) yields the last four characters. For the preview number "1234" that
                // is the whole string, and a shorter number is used unchanged.
                val imageLabel = stringResource(R.string.card_activation_card_image_label, card.cardNumber.takeLast(4))
                val imageDescription = stringResource(R.string.card_activation_card_image_description, card.cardNumber.takeLast(4))

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CreditCardImage(
                        text = imageLabel,
                        textColor = card.textColor,
                        imageId = card.cardImageId,
                        contentDescription = imageDescription,
                    )
                    // The badge uses the blended tint as its fill and the full primary colour for
                    // its text, so it reads as a lighter chip of the theme colour.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = primaryBackgroundColor,
                        modifier = Modifier.padding(top = 16.dp),
                    ) {
                        // isPrimary alone chooses between the two badge strings. In the two-card
                        // preview, the card "5789" gets the primary badge and "1234" gets the
                        // secondary one.
                        Text(
                            text = stringResource(
                                if (card.isPrimary) {
                                    R.string.card_activation_card_badge_primary
                                } else {
                                    R.string.card_activation_card_badge_secondary
                                },
                            ),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        )
                    }
                }
            }

            // The instruction text is pluralised by the same card count as the heading, so both
            // follow the list size together.
            Text(
                text = pluralStringResource(R.plurals.card_activation_cards_instruction, screenState.cardsList.size),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 24.dp),
            )

            Text(
                text = stringResource(R.string.card_activation_enter_number_heading),
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            )

            // The error flag comes straight from state and the error text is always supplied. Each
            // keystroke is forwarded to onInputChanged without local buffering.
            CreditCardNumberInputField(
                hasErrorEnteringCardNumber = screenState.hasErrorEnteringCardNumber,
                onInputChanged = { onInputChanged(it) },
                errorMessage = stringResource(R.string.incorrect_card_number_title),
                hint = stringResource(R.string.card_activation_input_hint),
            )
        }

        // The button sits outside the scrolling column. Its enabled flag is taken from
        // canActivateCardNumber in state.
        PrimaryButton(
            text = stringResource(R.string.card_activation_activate_button),
            onClickAction = onActivatePressed,
            enabled = screenState.canActivateCardNumber,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
        )
    }

    // The spinner is emitted after the main column, so it is composed later than the screen
    // content in the same parent.
    if (screenState.isLoadingData) {
        FullScreenLoadingSpinner()
    }
}

/**
 * Preview with two cards, where only the second is primary, and both booleans false.
 */
@Preview
@Composable
fun CardActivationScreenPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        CardActivationScreen(
            onBackAction = {},
            screenState = CardActivationScreenState(
                listOf(
                    ActivationDisplayCardData("1234", false, android.graphics.Color.BLACK, R.drawable.preview_card_image),
                    ActivationDisplayCardData("5789", true, android.graphics.Color.BLACK, R.drawable.preview_card_image),
                ),
                false,
                false,
            ),
            onInputChanged = {},
            onActivatePressed = {},
        )
    }
}

/**
 * Preview with one primary card, which exercises the singular plural forms.
 */
@Preview
@Composable
fun CardActivationScreenSingleCardPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        CardActivationScreen(
            onBackAction = {},
            screenState = CardActivationScreenState(
                listOf(
                    ActivationDisplayCardData("1234", true, android.graphics.Color.BLACK, R.drawable.preview_card_image),
                ),
                false,
                false,
            ),
            onInputChanged = {},
            onActivatePressed = {},
        )
    }
}

/**
 * Same two cards as the first preview, but with the first of the two booleans set to true.
 */
@Preview
@Composable
fun CardActivationLoadingPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        CardActivationScreen(
            onBackAction = {},
            screenState = CardActivationScreenState(
                listOf(
                    ActivationDisplayCardData("1234", false, android.graphics.Color.BLACK, R.drawable.preview_card_image),
                    ActivationDisplayCardData("5789", true, android.graphics.Color.BLACK, R.drawable.preview_card_image),
                ),
                true,
                false,
            ),
            onInputChanged = {},
            onActivatePressed = {},
        )
    }
}
