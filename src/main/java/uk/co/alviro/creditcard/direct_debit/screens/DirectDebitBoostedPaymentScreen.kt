/*
 * Renders a direct debit screen that shows a boosted payment amount, asks the user for consent,
 * and only enables Continue once consent is given. It also includes three themed sample screens.
 * The main composable holds no state of its own. Every value comes from DirectDebitScreenState,
 * and every user action goes to a lambda supplied by the caller. So the caller must update
 * state.isConsent after onConsentChecked before the checkbox and the button can change. The layout
 * is a full-size column: a toolbar at the top, a scrolling body in the middle and a fixed bottom
 * bar holding the button.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.PaymentsColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun DDBoostedPaymentScreen(
    state: DirectDebitScreenState,
    onBoostedPaymentLearnMore: () -> Unit,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(PaymentsColors.backgroundColor()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Toolbar(
            title = stringResource(DirectDebitStrings.toolbarTitle),
            action = onBackAction,
        )

        // Modifier.weight(1f) gives the scrolling area whatever height is left after the toolbar
        // and the bottom bar. This keeps the Continue button pinned in place while the body
        // scrolls.
        ScrollableContent(Modifier.weight(1f)) {
            // The body gets three resolved strings and a lambda that forwards taps on the
            // learn-more link to onBoostedPaymentLearnMore.
            DDScreenBody(
                stringResource(DirectDebitStrings.bodyTitle),
                stringResource(DirectDebitStrings.bodyText, state.boostedAmount),
                stringResource(DirectDebitStrings.bodyTextSecond),
                { onBoostedPaymentLearnMore() },
            )

            // The brand flag is passed straight through, so the footnote follows the same
            // isOwnBrand value that picks the consent label below.
            DDFootnote(state.isOwnBrand)

            // The consent text embeds the brand-specific label.
            ConsentCheck(
                text =
                    stringResource(
                        DirectDebitStrings.consentText,
                        stringResource(DirectDebitLayout.selectLabelRes(state.isOwnBrand)),
                    ),
                checked = state.isConsent,
                onConsentChecked = { onConsentChecked() },
            )

            Divider()
            // This fixed 50 dp gap adds trailing space at the end of the scrolling content, after
            // the divider.
            Spacer(modifier = Modifier.height(50.dp))
        }

        // The white bar has rounded top corners and square bottom corners, so it sits as a sheet
        // against the screen background and the bottom edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape =
                            RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp,
                            ),
                    ),
        ) {
            // The button is enabled only while state.isConsent is true. Until the caller flips
            // that flag in response to onConsentChecked, tapping Continue does nothing.
            PrimaryButton(
                text = stringResource(DirectDebitStrings.continueButtonText),
                onClickAction = onContinueAction,
                enabled = state.isConsent,
            )
        }
    }
}

/**
 * This sample has consent given, so Continue is enabled. It leaves isOwnBrand at whatever default
 * DirectDebitScreenState declares.
 */
@Composable
fun DDBoostedPaymentScreenInitialD2CBrand() {
    ComposableTheme(theme = themeFor()) {
        DDBoostedPaymentScreen(
            state =
                DirectDebitScreenState(
                    boostedAmount = "150.00¬",
                    isConsent = true,
                ),
            onConsentChecked = { },
            onBoostedPaymentLearnMore = { },
            onContinueAction = { },
            onBackAction = { },
        )
    }
}

/**
 * This sample has no consent and isOwnBrand set to false, so Continue is disabled and the consent
 * text uses the label chosen for false.
 */
@Composable
fun DDBoostedPaymentScreenInitialMOBrand() {
    ComposableTheme(theme = themeFor()) {
        DDBoostedPaymentScreen(
            state = DirectDebitScreenState(boostedAmount = "150.00¬", isConsent = false, isOwnBrand = false),
            onConsentChecked = { },
            onBoostedPaymentLearnMore = { },
            onContinueAction = { },
            onBackAction = { },
        )
    }
}

/**
 * This sample has consent given and isOwnBrand set to true, so Continue is enabled and the consent
 * text uses the label chosen for true.
 */
@Composable
fun DDBoostedPaymentScreenConsent() {
    ComposableTheme(theme = themeFor()) {
        DDBoostedPaymentScreen(
            state = DirectDebitScreenState(boostedAmount = "150.00¬", isConsent = true, isOwnBrand = true),
            onConsentChecked = { },
            onBoostedPaymentLearnMore = { },
            onContinueAction = { },
            onBackAction = { },
        )
    }
}
