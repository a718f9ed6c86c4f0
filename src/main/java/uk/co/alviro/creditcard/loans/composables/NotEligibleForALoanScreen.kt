/*
 * Draws the full-screen message shown when a loan is not available, with a scrollable white
 * content area above a fixed close button. The only field of PersonalLoanScreenState it reads is
 * isCreditCoachEnabled, which decides whether a tappable Credit Coach sentence appears under the
 * body text. Taps on that sentence and on the close button go back to the caller through the two
 * lambdas, so navigation happens outside this composable. Two previews render the screen with the
 * flag off and on.
 */
package uk.co.alviro.creditcard.loans.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import hyperlink.createHyperlinkTextFromPlaceholderStringIDs
import uk.co.alviro.creditcard.loans.PersonalLoanScreenState
import uk.co.alviro.creditcard.loans.AppStrings
import uk.co.alviro.creditcard.loans.AppDrawables
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.backgroundColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/** Screen shown to the user when they are not eligible for a loan */
@Suppress("LongMethod")
@Composable
fun NotEligibleForALoanScreen(
    state: PersonalLoanScreenState,
    tapCloseAction: () -> Unit,
    navigateToCreditCoach: () -> Unit,
) {
    // The outer column fills the screen with the theme background, and its two children split the
    // height so the close button stays visible while the content scrolls.
    Column(
        Modifier
            .background(color = backgroundColor)
            .fillMaxSize(),
    ) {
        // weight(1f) gives this column all the height left after the button column is measured,
        // and verticalScroll lets long text scroll here instead of pushing the button off screen.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState(), enabled = true),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(id = AppDrawables.notEligibleImage),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 48.dp,
                    end = 8.dp,
                    bottom = 16.dp,
                ).align(Alignment.CenterHorizontally),
            )

            Text(
                text = stringResource(AppStrings.notEligibleTitle),
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
                color = Color.Black,
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(AppStrings.notEligibleBody),
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
                color = Color.Black,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

            // The Credit Coach text is composed only when the flag is true; when it is false, the
            // scrolling content ends after the body text.
            if (state.isCreditCoachEnabled) {
                // Builds annotated text from the body format string with the link string in place
                // of its placeholder, tagging the link part "credit_coach", the tag the click
                // handler looks up.
                val creditCoachText = createHyperlinkTextFromPlaceholderStringIDs(
                    formatStringID = AppStrings.creditCoachBody,
                    placeholderStringID = AppStrings.creditCoachLink,
                    linkTag = "credit_coach",
                    color = Color.Black,
                )
                // The testTag uses the same "credit_coach" name, so UI tests can find this text.
                ClickableText(
                    text = creditCoachText,
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                            vertical = 10.dp,
                        )
                        .testTag("credit_coach"),
                    style = MaterialTheme.typography.body1.copy(
                        textAlign = TextAlign.Center,
                    ),
                    onClick = { offset ->
                        creditCoachText.getStringAnnotations(
                            tag = "credit_coach",
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let {
                            // Reached only when firstOrNull finds an annotation at the tapped
                            // character offset, that is, a tap on the link words; taps on plain
                            // words give an empty list and do nothing.
                            navigateToCreditCoach()
                        }
                    },
                )
            }
        }

        // This column sits outside the scrolling one, so the close button stays pinned to the
        // bottom.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 8.dp,
                ),
        ) {
            // tapCloseAction is passed straight through, so the screen does no work of its own on
            // close.
            PrimaryButton(
                text = stringResource(AppStrings.closeButton),
                onClickAction = tapCloseAction,
            )
        }
    }
}

/**
 * Not Eligible for a Loan screen with Credit Coach disabled
 */
@Preview
@Composable
internal fun NotEligibleCreditCoachDisabledPreview() {
    // The previews wrap the screen in ComposableTheme with themeFor() and pass empty lambdas, so
    // taps in the preview do nothing.
    ComposableTheme(themeFor()) {
        NotEligibleForALoanScreen(
            state = PersonalLoanScreenState(isCreditCoachEnabled = false),
            tapCloseAction = {},
            navigateToCreditCoach = {},
        )
    }
}

/**
 * Not Eligible for a Loan screen with Credit Coach enabled
 */
@Preview
@Composable
internal fun NotEligibleCreditCoachEnabledPreview() {
    // With the flag on, this preview also renders the Credit Coach link text.
    ComposableTheme(themeFor()) {
        NotEligibleForALoanScreen(
            state = PersonalLoanScreenState(isCreditCoachEnabled = true),
            tapCloseAction = {},
            navigateToCreditCoach = {},
        )
    }
}
