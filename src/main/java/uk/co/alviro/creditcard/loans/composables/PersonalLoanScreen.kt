/*
 * Renders a personal-loan preview screen in Jetpack Compose from a PersonalLoanScreenState and
 * reports user choices through callbacks. PersonalLoanScreen builds a scrolling content area above
 * a bottom action area that stays in place. It picks EligibleForOffer or CheckEligibility from
 * isCreditCoachEnabled, then adds a loading spinner or an alert dialog according to screenState.
 * The screen keeps no state of its own, so every change, including clearing a dialog, has to come
 * from the caller passing a new state. The preview functions wrap each variant in ComposableTheme
 * so it can be viewed in the IDE.
 */
package uk.co.alviro.creditcard.loans.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.loans.PersonalLoanScreenState
import uk.co.alviro.creditcard.loans.R
import uk.co.alviro.creditcard.loans.ScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Rebuilds the whole screen from state on every recomposition. onContinueAction is wired to the
 * primary button and onCloseAction to the hyperlink. onDismissAlertAction is wired to both buttons
 * of either dialog.
 */
@Composable
fun PersonalLoanScreen(
    state: PersonalLoanScreenState,
    onContinueAction: () -> Unit,
    onCloseAction: () -> Unit,
    onDismissAlertAction: () -> Unit
) {
    // The outer column fills the screen on a white background. Its inner column uses weight(1f),
    // so the bottom action column is measured first at its natural height and the scrolling
    // content gets the height that is left. This keeps the buttons on screen however long the text
    // is.
    Column(modifier = Modifier
        .background(color = Color.White)
        .fillMaxSize()) {
        // Scrollable content above the action buttons
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(32.dp, 32.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // CREDIT CHECK CONTENT
            if (state.isCreditCoachEnabled) {
                // Chosen when isCreditCoachEnabled is true: a two-part bold heading followed by a
                // description.
                EligibleForOffer()
            } else {
                // Otherwise a single eligibility heading and its own description are shown.
                CheckEligibility()
            }

            // WE WORK HARD CHECK
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 48.dp, top = 32.dp, end = 32.dp, bottom = 0.dp)
            ) {
                // Each check row is indented 48dp from the start. The icon takes the theme's
                // primary colour and has an 8dp gap before its text.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(R.string.md_la_credit_future_preview_page_we_work_hard),
                    style = MaterialTheme.typography.body1
                )
            }

            // GOOD NEWS CHECK
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 48.dp, top = 16.dp, end = 32.dp, bottom = 0.dp)
            ) {
                // Built the same way as the row above, but with 16dp top padding instead of 32dp.
                // The two check rows therefore sit closer to each other than the first one does to
                // the heading.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(R.string.md_la_credit_future_preview_page_good_news),
                    style = MaterialTheme.typography.body1
                )
            }

            // The card is added only when shouldShowPulseIntroductionBox is true. It is placed
            // 32dp below the check rows, with 8dp rounded corners and its colour from the
            // pulse_introduction_box_background resource.
            if (state.shouldShowPulseIntroductionBox) {
                Card(
                    modifier = Modifier.padding(top = 32.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = colorResource(R.color.pulse_introduction_box_background)
                ) {
                }
            }
        }

        // The action area sits outside the scrolling column, so its title, primary button and
        // hyperlink stay fixed at the bottom. It has 8dp side padding and 16dp bottom padding.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(
                top = 0.dp,
                bottom = 16.dp,
                start = 8.dp,
                end = 8.dp
            )
        ) {
            // A centred black h6 title with 16dp padding on every side, shown above the buttons.
            Text(
                text = stringResource(R.string.md_la_credit_future_preview_page_option_title),
                color = Color.Black,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center
            )

            // Resolved here because stringResource is composable and cannot be called inside the
            // non-composable semantics lambda below.
            val onClickLabel =
                stringResource(R.string.md_la_credit_future_preview_page_primary_button_accessibility)
            PrimaryButton(
                stringResource(R.string.md_la_credit_future_preview_page_primary_button),
                onContinueAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // Gives the click action in the button's semantics the label onClickLabel,
                        // for accessibility services to announce. No action is passed here, so the
                        // click behaviour comes from onContinueAction given to PrimaryButton.
                        onClick(label = onClickLabel, action = null)
                    }
            )
            // The secondary, link-styled action, with 16dp padding around it; tapping it calls
            // onCloseAction.
            HyperlinkButton(
                stringResource(R.string.md_la_credit_future_offer_page_secondary_button),
                onLinkClick = onCloseAction,
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    // The main layout above is composed whatever screenState is. This branch adds a spinner or a
    // dialog next to it, and any other screenState value adds nothing.
    when (state.screenState) {
        // While screenState is LOADING the spinner is composed together with the content. It stays
        // until the caller passes a state with a different value.
        ScreenState.LOADING -> FullScreenLoadingSpinner()
        // Both buttons call onDismissAlertAction, so confirming and dismissing behave the same.
        // The dialog is composed again on each recomposition while screenState stays
        // NO_VALID_OFFER, so the caller must change the state to remove it.
        ScreenState.NO_VALID_OFFER -> ThemeAlertDialog(
            title = stringResource(R.string.md_la_ppl_authentication_page_title),
            body = stringResource(R.string.md_la_pl_offer_no_longer_found_dialog_message),
            positiveButtonText = stringResource(R.string.card_benefits_discover_popup_positive),
            onPositiveButton = onDismissAlertAction,
            onNegativeButton = onDismissAlertAction
        )
        // Same title, button text and callbacks as the NO_VALID_OFFER dialog; only the body string
        // is different.
        ScreenState.ERROR_SCREEN -> ThemeAlertDialog(
            title = stringResource(R.string.md_la_ppl_authentication_page_title),
            body = stringResource(R.string.pre_application_card_preview_error_message_hyperlink),
            positiveButtonText = stringResource(R.string.card_benefits_discover_popup_positive),
            onPositiveButton = onDismissAlertAction,
            onNegativeButton = onDismissAlertAction
        )
        else -> {
            // Do nothing
        }
    }

}

@Composable
fun EligibleForOffer() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.md_la_credit_future_preview_page_main_heading),
            color = Color.Black,
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.md_la_credit_future_preview_page_sub_heading),
            color = Color.Black,
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp)
        )

        Text(
            text = stringResource(R.string.md_la_credit_future_preview_page_description),
            color = Color.Black,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * Follows the same pattern as EligibleForOffer, but with one bold heading before the description
 * and the same 24dp gap.
 */
@Composable
fun CheckEligibility() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.md_la_credit_future_preview_page_check_eligibility),
            color = Color.Black,
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.md_la_credit_future_preview_page_description_check_eligibility),
            color = Color.Black,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

/**
 * Shows the introduction box with isPreSelectedDarkBox true and isMOBrand false. screenState and
 * isCreditCoachEnabled are left at their constructor defaults.
 */
@Preview
@Composable
fun PreselectedStateNonMOBrandPreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = true,
                isMOBrand = false
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Same as the preview above except that isMOBrand is true.
 */
@Preview
@Composable
fun PreselectedStateMOBrandPreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = true,
                isMOBrand = true
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Turns isPreSelectedDarkBox off, with isMOBrand false.
 */
@Preview
@Composable
fun NotPreselectedStateNonMOBrandPreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = false,
                isMOBrand = false
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Turns isPreSelectedDarkBox off, with isMOBrand true.
 */
@Preview
@Composable
fun NotPreselectedStateMOBrandPreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = false,
                isMOBrand = true
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Sets screenState to LOADING so the spinner branch of the when is composed along with the main
 * layout.
 */
@Preview
@Composable
fun LoadingStatePreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = true,
                isMOBrand = true,
                screenState = ScreenState.LOADING
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Sets screenState to ERROR_SCREEN so the error dialog is composed over the default content.
 */
@Preview
@Composable
fun ErrorStatePreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = true,
                isMOBrand = true,
                screenState = ScreenState.ERROR_SCREEN
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Sets screenState to NO_VALID_OFFER, which shows the dialog with the offer-not-found message.
 */
@Preview
@Composable
fun NoOfferStatePreview() {
    ComposableTheme(themeFor()) {
        PersonalLoanScreen(
            onContinueAction = {},
            onCloseAction = {},
            state = PersonalLoanScreenState(
                shouldShowPulseIntroductionBox = true,
                isPreSelectedDarkBox = true,
                isMOBrand = true,
                screenState = ScreenState.NO_VALID_OFFER
            ),
            onDismissAlertAction = {}
        )
    }
}

/**
 * Renders EligibleForOffer on its own inside the theme, without the screen's padding, check rows
 * or buttons.
 */
@Preview
@Composable
fun EligibleForOfferPreview() {
    ComposableTheme(themeFor()) {
        EligibleForOffer()
    }
}

/**
 * Renders CheckEligibility on its own inside the theme, without the rest of the screen.
 */
@Preview
@Composable
fun CheckEligibilityPreview() {
    ComposableTheme(themeFor()) {
        CheckEligibility()
    }
}
