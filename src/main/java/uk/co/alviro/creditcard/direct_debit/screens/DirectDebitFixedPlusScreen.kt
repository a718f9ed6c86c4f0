/*
 * Shows a screen where the user types a fixed Direct Debit amount, ticks a consent box and
 * continues. It holds no state of its own: every value comes from a DirectDebitScreenState, and
 * every user action goes out through a callback, so the caller must send back an updated state
 * before the field, checkbox or button can change. The layout is a toolbar, then a scrolling
 * middle with the explanation, amount field, footnote and consent check, then a footer with the
 * continue button pinned below. Four previews render it with sample states.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import colors.PaymentsColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * onConsentChecked passes no value, so the caller must flip state.isConsent itself.
 * onAmountChanged gets the raw field text, and the caller must also set isInvalidFixedInput and
 * errorAmountText.
 */
@Composable
fun DDFixedPlusScreen(
    state: DirectDebitScreenState,
    onConsentChecked: () -> Unit,
    onRecommendedPaymentLearnMore: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onDone: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(PaymentsColors.background())
    ) {
        // The toolbar's only action is wired to onBackAction.
        Toolbar(
            title = stringResource(id = DirectDebitStrings.fixedPlusToolbarTitle),
            action = onBackAction
        )
        // weight(1f) gives the scroll area all the height the toolbar and footer leave free, so
        // the footer stays at the bottom however long the content is.
        ScrollableContent(
            Modifier.weight(1f),
            content = {
                DDScreenBody(
                    title = stringResource(id = DirectDebitStrings.fixedPlusBodyTitle),
                    subtitle = stringResource(id = DirectDebitStrings.fixedPlusBodySnippet),
                    link = state.learnMoreDDFixedPlusText,
                    onLinkClick = onRecommendedPaymentLearnMore
                )
                Divider()
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    // errorText is resolved with stringResource even when hasError is false, so
                    // state.errorAmountText must always hold a valid string resource id.
                    TextInputLayoutField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        text = state.fixedAmountString,
                        onTextChanged = onAmountChanged,
                        onDone = onDone,
                        hasError = state.isInvalidFixedInput,
                        errorText = stringResource(id = state.errorAmountText),
                        labelText = stringResource(id = DirectDebitStrings.fixedAmountLabel),
                        keyboardType = KeyboardType.Decimal,
                        focusedColor = PaymentsColors.primary,
                        unFocusedColor = PaymentsColors.Label
                    )
                }
                DDFootnote(state.isOwnBrand)
                ConsentCheck(
                    text = stringResource(
                        id = DirectDebitStrings.consentText,
                        stringResource(
                            id = DirectDebitLayout.selectLabelRes(
                                state.isOwnBrand
                            )
                        )
                    ),
                    checked = state.isConsent,
                    onConsentChecked = { onConsentChecked() })
                Divider()
                Spacer(
                    modifier = Modifier
                        .height(50.dp)
                )
            }
        )
        // Footer bar holding the continue button, with rounded top corners
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = Color.White,
            elevation = 8.dp
        ) {
            // The button is enabled only when all three checks pass: consent is given, the input
            // is not flagged invalid, and the text is not empty. For example, mErrorState ("24",
            // invalid) is disabled, and mInitState with consent ticked is still disabled because
            // the amount is "".
            PrimaryButton(
                text = stringResource(
                    id = DirectDebitStrings.continueButtonText
                ),
                onClickAction = onContinueAction,
                enabled = state.isConsent && !state.isInvalidFixedInput && state.fixedAmountString.isNotEmpty()
            )
        }
    }
}

/**
 * Each preview wraps the screen in the default theme and passes no-op lambdas for all six
 * callbacks, so the previews never change.
 */
@Composable
@Preview
private fun DDFixedPaymentScreenInitialD2CBrand() {
    ComposableTheme(themeFor()) {
        DDFixedPlusScreen(
            mInitState,
            {}, {}, {  },
            {},
            {},
            {},
        )
    }
}

/**
 * Consent is ticked but the amount is empty, so the continue button still shows as disabled.
 */
@Composable
@Preview
private fun DDFixedPaymentScreenConsentD2CBrand() {
    ComposableTheme(themeFor()) {
        DDFixedPlusScreen(
            mInitState.copy(isConsent = true),
            {}, {}, {  },
            {},
            {},
            {},
        )
    }
}

/**
 * Shows the field in its error state, with the message from mErrorState.
 */
@Composable
@Preview
private fun DDFixedPaymentScreenError() {
    ComposableTheme(themeFor()) {
        DDFixedPlusScreen(
            mErrorState,
            {}, {}, {  },
            {},
            {},
            {},
        )
    }
}

/**
 * Setting isOwnBrand to true changes the footnote and the brand label placed inside the consent
 * text.
 */
@Composable
@Preview
private fun DDFixedPaymentScreenInitialMOBrand() {
    ComposableTheme(themeFor()) {
        DDFixedPlusScreen(
            mInitState.copy(isOwnBrand = true),
            {}, {}, {  },
            {},
            {},
            {},
        )
    }
}

/**
 * Base state for the previews: empty amount, no consent, not own brand. Every field not listed
 * keeps its default from DirectDebitScreenState.
 */
private val mInitState = DirectDebitScreenState(
    fixedAmountString = "",
    isOwnBrand = false,
    isConsent = false,
    isRequestPending = false,
    hasValidationError = false,
)

/**
 * The field is marked invalid directly rather than by any check on the value "24", so this only
 * shows how an error looks, not which amounts are rejected.
 */
private val mErrorState = mInitState.copy(
    fixedAmountString = "24",
    isInvalidFixedInput = true,
    errorAmountText = DirectDebitStrings.fixedAmountMessage
)
