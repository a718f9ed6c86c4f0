/*
 * Shows the screen where a user types a payment amount of their own, backed by a Hilt-provided
 * PaymentAmountViewModel. PayDifferentAmountScreen gets the view model, applies the navigation
 * args once, reads the current state and turns a pending one-shot action into navigation.
 * PayDifferentAmountScreenContent holds no state of its own: it draws the header error, amount
 * field, footnotes, bottom button and optional warning dialog from the state passed to it. User
 * input comes back as PayDifferentAmountEvent values; back presses go to the caller's handler and
 * all other events go to the view model's onEvent. The previews feed fixed states into the
 * content, or fixed args into the full screen.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import colors.PaymentsColors
import app.payment.option.PayOnlineArgs.PayDifferentAmountArgs
import app.payment.option.PayDifferentAmountEvent
import app.payment.option.PayOnlineUiState.PayDifferentAmountUiState
import paystrings.PaymentStrings

import uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The empty default lambdas let previews call the full screen without wiring up navigation.
 */
@Composable
fun PayDifferentAmountScreen(
    args: PayDifferentAmountArgs,
    backButtonHandler: () -> Unit = {},
    onNavigateToConfirmation: (Double) -> Unit = {},
) {
    val viewModel: PaymentAmountViewModel = hiltViewModel()

    // remember keeps the first object returned by viewModel.state, so if the view model later
    // exposed a different holder object, this screen would go on reading the old one.
    val uiState = remember { viewModel.state }
    // The cast assumes the view model holds the different-amount variant; any other
    // PayOnlineUiState variant throws ClassCastException here.
    val state = uiState.value as PayDifferentAmountUiState
    // Keyed on Unit, so the args are applied once when the screen enters composition, not on each
    // recomposition; new args arriving while the screen stays composed are ignored.
    LaunchedEffect(Unit) {
        viewModel.applyArgs(args)
    }

    val action = state.action

    // The action is consumed once before it is handled
    if (action != null) {
        // resetAmount runs for every non-null action, and only NavigateToConfirmation also
        // triggers the callback; state is a local snapshot taken before the reset, so the amount
        // handed to navigation is the one read before resetting.
        viewModel.resetAmount()
        if (action is PayDifferentAmountUiState.PayDifferentAmountAction.NavigateToConfirmation) {
            onNavigateToConfirmation(state.otherAmount)
        }
    }


    // Back presses are handled here, so the view model never receives OnBackPressed.
    PayDifferentAmountScreenContent(
        state = state,
        onUserEvent = { event ->
            if (event is PayDifferentAmountEvent.OnBackPressed) {
                backButtonHandler()
            } else {
                viewModel.onEvent(event)
            }
        }
    )
}

/**
 * Takes no view model, so previews and tests can drive it with a hand-built state and a no-op
 * event handler.
 */
@Composable
internal fun PayDifferentAmountScreenContent(
    state: PayDifferentAmountUiState,
    onUserEvent: (PayDifferentAmountEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PaymentsColors.layoutBackgroundColor),
    ) {
        Toolbar(
            title = stringResource(PaymentStrings.pay_different_amount_title),
            action = {
                onUserEvent(PayDifferentAmountEvent.OnBackPressed)
            },
        )
        // weight(1f) gives the scroll area all the height left between the toolbar and the bottom
        // bar, which keeps the bottom bar pinned to the bottom.
        ScrollableContent(Modifier.weight(1f)) {
            // when takes the first match, so if both flags are set the balance error wins; for
            // example 600.0 against a balance of 550.0 shows the larger-amount message with 550.0
            // filled in. A null value means the header shows no error.
            val aboveTheTitleMessage = when {
                state.showCurrentBalanceErrorMessage -> {
                    stringResource(
                        PaymentStrings.pay_different_amount_larger_amount_error,
                        state.currentBalance
                    )
                }
                state.showLessThanMinAmountError -> {
                    stringResource(
                        PaymentStrings.pay_different_amount_smaller_amount_error,
                    )
                }
                else -> null
            }
            paymentsHeader(
                title = stringResource(PaymentStrings.pay_different_amount_header_title),
                error = aboveTheTitleMessage,
            )
            paymentsTable {
                paymentsRow(
                    name = stringResource(PaymentStrings.pay_different_amount),
                    showSeparator = false,
                ) {
                    // Amounts are passed as Double.toString, so 52.0 appears as "52.0" and 0.0 as
                    // "0.0".
                    MinimumAmountField(
                        value = state.otherAmount.toString(),
                        minAmount = state.minimumAmount.toString(),
                        onValueChanged = { newValue ->
                            onUserEvent(PayDifferentAmountEvent.OnAmountChanged(newValue))
                        },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag("PayDifferentAmountScreenContent_MinimumAmountField"),
                        showMinReqSubtitle = state.showLessThanMinAmountError,
                        showLessCBSubtitle = state.showCurrentBalanceErrorMessage,
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(height = 1.dp)
                    .fillMaxWidth()
                    .background(PaymentsColors.layoutBackgroundColor),
            )
            // The comparison is exact, so the first footnote shows only while the amount is
            // exactly zero; any nonzero value, even 0.01, hides it.
            if (state.otherAmount == 0.0) {
                Text(
                    text = stringResource(PaymentStrings.pay_different_amount_footnote_1),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .testTag("PayDifferentAmountScreenContent_FootNote1"),
                    style = MaterialTheme.typography.caption.copy(
                        color = Color.Black,
                        letterSpacing = 0.01.em
                    ),
                )
            }
            // Unlike the first footnote, this one is always shown, with the minimum amount filled
            // in.
            Text(
                text = stringResource(
                    PaymentStrings.pay_different_amount_footnote_2,
                    state.minimumAmount.toString()
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .testTag("PayDifferentAmountScreenContent_FootNote2"),
                style = MaterialTheme.typography.caption.copy(
                    color = Color.Black,
                    letterSpacing = 0.01.em,
                    lineHeight = 20.sp
                ),
            )
        }

        // The button's enabled state comes from the state's ctaEnabled, which this file does not
        // compute. A tap sends OnContinueClicked to the view model, and any NavigateToConfirmation
        // action that follows is handled in PayDifferentAmountScreen.
        bottomBar(
            text = stringResource(PaymentStrings.pay_different_amount_pay_amount),
            enabled = state.ctaEnabled,
            onAction = {
                onUserEvent(PayDifferentAmountEvent.OnContinueClicked)
            },
        )
    }

    // The dialog sits outside the Column and draws over the screen. It stays up for as long as the
    // state keeps showMinimumAmountWarningDialog true. Its title is the state's warningDialogBody
    // text, while the body is a fixed instruction string.
    if (state.showMinimumAmountWarningDialog) {
        ThemeAlertDialog(
            title = state.warningDialogBody,
            body = stringResource(PaymentStrings.pay_different_amount_minimum_amount_payment_instructions),
            negativeButtonText = stringResource(PaymentStrings.pay_different_amount_pay_less),
            positiveButtonText = stringResource(PaymentStrings.pay_different_amount_ok),
            onNegativeButton = {
                onUserEvent(
                    PayDifferentAmountEvent.OnWarningDialogDismissed
                )
            },
            onPositiveButton = {
                onUserEvent(
                    PayDifferentAmountEvent.OnWarningDialogOK
                )
            },
        )
    }
}

/**
 * Shows the warning dialog over an amount of 15.0, which is below the 52.0 minimum.
 */
@Preview
@Composable
fun PayDifferentAmountScreenShowMinWarningDialogPreview() {
    val dialogLambda: @Composable () -> Unit = {
        PayDifferentAmountScreenContent(
            state = PayDifferentAmountUiState(
                minimumAmount = 52.0,
                otherAmount = 15.0,
                currentBalance = 550.0,
                showMinimumAmountWarningDialog = true,
            ),
            onUserEvent = {},
        )
    }
    ComposableTheme(
        theme = themeFor(false),
        content = dialogLambda
    )
}

/**
 * Shows the below-minimum error in both the header and the field subtitle, for 15.0 against a 52.0
 * minimum.
 */
@Preview
@Composable
fun PayDifferentAmountScreenShowLessThanMinAmountErrorPreview() {
    val overLimitDialogLambda: @Composable () -> Unit = {
        PayDifferentAmountScreenContent(
            state = PayDifferentAmountUiState(
                minimumAmount = 52.0,
                otherAmount = 15.0,
                currentBalance = 550.0,
                showLessThanMinAmountError = true,
            ),
            onUserEvent = {},
        )
    }
    ComposableTheme(
        theme = themeFor(false),
        content = overLimitDialogLambda
    )
}

/**
 * Drives the full screen, so its state comes from the view model applying these args rather than
 * from a fixed state.
 */
@Preview
@Composable
fun OtherAmountScreenPreview() {
    val defaultDialogLambda: @Composable () -> Unit = {
        PayDifferentAmountScreen(
            args = PayDifferentAmountArgs(
                defaultMinAmount = 52.0,
                currentBalance = 550.0,
            ),
        )
    }
    ComposableTheme(
        theme = themeFor(false),
        content = defaultDialogLambda
    )
}

/**
 * Uses args where the minimum amount equals the current balance, both 40.0.
 */
@Preview
@Composable
fun OtherAmountScreenShowMinWarningDialogEqualCMPPreview() {
    val minimumDueDialogLambda: @Composable () -> Unit = {
        PayDifferentAmountScreen(
            args = PayDifferentAmountArgs(
                defaultMinAmount = 40.0,
                currentBalance = 40.0
            ),
        )
    }
    ComposableTheme(
        theme = themeFor(false),
        content = minimumDueDialogLambda
    )
}

/**
 * Sets otherAmount to 600.0, above the 550.0 balance, with only the balance flag on, so the header
 * shows the larger-amount error.
 */
@Preview
@Composable
fun PayDifferentAmountScreenShowAmountOverBalanceErrorPreview() {
    val largeAmountDialogLambda: @Composable () -> Unit = {
        PayDifferentAmountScreenContent(
            state = PayDifferentAmountUiState(
                minimumAmount = 52.0,
                otherAmount = 600.0,
                currentBalance = 550.0,
                showCurrentBalanceErrorMessage = true,
                showLessThanMinAmountError = false,
            ),
            onUserEvent = {},
        )
    }
    ComposableTheme(
        theme = themeFor(false),
        content = largeAmountDialogLambda
    )
}
