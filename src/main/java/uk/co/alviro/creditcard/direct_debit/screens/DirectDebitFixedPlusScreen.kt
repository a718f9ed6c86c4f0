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
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.B_2
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.direct_debit.DirectDebitColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.PaymentPercentage
import uk.co.alviro.library_compose_widgets.composables.buttons.primaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.toolbar
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * This screen holds no state of its own. Every edit, toggle and navigation goes back to the caller
 * through the callbacks, and the screen redraws from the new state.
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
            .background(PaymentsColors.current)
    ) {
        // Back navigation comes only from the toolbar, through onBackAction.
        toolbar(
            title = stringResource(id = DirectDebitStrings.fixedPlusToolbarTitle),
            navigationAction = onBackAction
        )
        ScrollableContent(
            scrollableContent = {
                DDScreenBody(
                    title = stringResource(id = DirectDebitStrings.fixedPlusBodyTitle),
                    snippetText = stringResource(id = DirectDebitStrings.fixedPlusBodySnippet),
                    learnMoreText = state.learnMoreDDFixedPlusText,
                    onLearnMoreClicked = onRecommendedPaymentLearnMore
                )
                Divider()
                Box(
                    modifier = Modifier
                        .background(q0_2.k())
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    // The error message is resolved on every composition, even when the input is
                    // valid, so state.errorAmountText must always hold a real string resource id.
                    TextInputLayoutField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        value = state.fixedAmountString,
                        onValueChanged = onAmountChanged,
                        onDone = onDone,
                        isInvalid = state.isInvalidFixedInput,
                        errorMessage = stringResource(id = state.errorAmountText),
                        labelText = stringResource(id = DirectDebitStrings.fixedAmountLabel),
                        keyboardType = B_2.d(),
                        primaryColor = colorResource(id = DirectDebitColors.inputPrimary),
                        secondaryColor = colorResource(id = DirectDebitColors.inputSecondary),
                        messageRes = DirectDebitStrings.fixedAmountMessage
                    )
                }
                DDFootnote(state.isOwnBrand)
                ConsentCheck(
                    textToDisplay = stringResource(
                        id = DirectDebitStrings.consentText,
                        stringResource(
                            id = DirectDebitLayout.selectLabelRes(
                                state.isOwnBrand
                            )
                        )
                    ),
                    isChecked = state.isConsent,
                    onCheckedAction = { onConsentChecked() })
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
            color = q0_2.k(),
            elevation = 8.dp
        ) {
            // Continue is enabled only when consent is given, the amount is not flagged invalid
            // and the amount is not empty. An empty string is not flagged invalid (see the initial
            // preview state), so the emptiness check is still needed.
            primaryButton(
                actionText = stringResource(
                    id = DirectDebitStrings.continueButtonText
                ),
                action = onContinueAction,
                isActionEnabled = state.isConsent && !state.isInvalidFixedInput && state.fixedAmountString.isNotEmpty()
            )
        }
    }
}

@Composable
@Preview
private fun DDFixedPaymentScreenInitialD2CBrand() {
    ComposableTheme(themeFor()) {
        // Callbacks are passed by position in this order: consent, learn more, amount changed (its
        // single String argument is ignored), done, continue, back.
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
 * Consent alone does not enable Continue here, because the amount is still empty.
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
 * Own-brand changes the footnote and the label that is put into the consent text.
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
 * With an empty amount and consent unchecked, Continue starts out disabled. Fields not listed here
 * take the constructor defaults.
 */
private val mInitState = DirectDebitScreenState(
    fixedAmountString = "",
    isOwnBrand = false,
    ukOnly = false,
    isConsent = false,
    paymentPercentage = PaymentPercentage.ONE_PERCENT,
    promoFinancePlanArgs = null,
    availableFinancePlanArgs = null,
    isLoading = false,
    hasError = false,
)

/**
 * With "24" flagged invalid, the field shows its error message and Continue stays disabled
 * whatever the consent state.
 */
private val mErrorState = mInitState.copy(
    fixedAmountString = "24",
    isInvalidFixedInput = true,
    errorAmountText = DirectDebitStrings.fixedAmountMessage
)
