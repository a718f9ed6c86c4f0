/*
 * Renders the form where a customer enters the bank sort code and account number for a direct
 * debit. The screen keeps no state of its own: it draws whatever DirectDebitScreenState it is
 * given and passes every edit, button press and dialog choice out through callbacks. A pending
 * request disables both inputs and puts the continue button into its loading look. Two flags on
 * the state lay a validation notice or a retry dialog over the form. Two previews show the default
 * state and the error dialog.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.PaymentsColors
import resources.resolve
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.SortCodeVisualTransformation
import uk.co.alviro.creditcard.direct_debit.composables.TextInputField
import uk.co.alviro.creditcard.direct_debit.composables.ValidationFailureNotice
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Each input shows the value held in state and reports edits through its callback, so new text
 * appears only when the caller supplies an updated state. The same onDialogueDismiss closes both
 * the validation notice and the error dialog.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun DDAccountDetailsScreen(
    state: DirectDebitScreenState,
    onSortCodeChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    onDialogueDismiss: () -> Unit,
    onContinueAction: () -> Unit,
    onRetryAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    // Continue is only enabled once both fields hold exactly this many digits
    val maxSortCodeDigits = 6
    // These limits are also passed to each field as maxLength.
    val maxAccountNumberDigits = 8

    // The toolbar sits at the top and the scrollable area takes all the height left over through
    // weight(1f). This keeps the button surface pinned at the bottom while the form scrolls above
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PaymentsColors.background()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The toolbar's action is the only route to onBackAction on this screen.
        Toolbar(
            title = DirectDebitStrings.toolbarTitle.resolve(),
            action = onBackAction
        )

        // Everything between the toolbar and the button surface scrolls, including the white card
        // and the footer note below it.
        ScrollableContent(Modifier.weight(1f),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Two padding calls stack, so the heading gets 24dp above and below plus the
                    // shared content padding.
                    Text(
                        text = DirectDebitStrings.heading.resolve(),
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .padding(DirectDebitLayout.contentPadding)
                    )
                    // The divider separates the heading from the customer details.
                    Divider()
                    Text(
                        text = DirectDebitStrings.customerNameLabel.resolve(),
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(DirectDebitLayout.contentPadding)
                    )
                    // The customer name comes from state and is read-only here.
                    Text(
                        text = state.customerName,
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .padding(DirectDebitLayout.contentPadding)
                    )

                    // Both inputs share this column and the same 16dp padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // SortCodeVisualTransformation changes only how the digits are displayed;
                        // onSortCodeChanged still receives the value as entered. Both fields read
                        // isInvalidFixedInput, so they show an error together. Both are disabled
                        // while isRequestPending is true.
                        TextInputField(
                            modifier = Modifier
                                .testTag("SortCodeTag")
                                .padding(16.dp)
                                .fillMaxWidth(),
                            maxLength = maxSortCodeDigits,
                            onValueChanged = onSortCodeChanged,
                            value = state.sortCode,
                            enabled = !state.isRequestPending,
                            hasError = state.isInvalidFixedInput,
                            visualTransformation = SortCodeVisualTransformation(
                                SpanStyle(color = Color.Gray)
                            ),
                            labelText = DirectDebitStrings.sortCodeLabel.resolve(),
                            placeholder = DirectDebitStrings.sortCodePlaceholder.resolve()
                        )

                        // The account number has no visual transformation, so it is displayed
                        // exactly as typed, up to eight characters.
                        TextInputField(
                            modifier = Modifier
                                .testTag("AccountNumberTag")
                                .padding(16.dp)
                                .fillMaxWidth(),
                            maxLength = maxAccountNumberDigits,
                            onValueChanged = onAccountNumberChanged,
                            value = state.accountNumber,
                            enabled = !state.isRequestPending,
                            hasError = state.isInvalidFixedInput,
                            labelText = DirectDebitStrings.accountNumberLabel.resolve(),
                            placeholder = DirectDebitStrings.accountNumberPlaceholder.resolve()
                        )
                    }
                }

                Text(
                    text = DirectDebitStrings.footerNote.resolve(),
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 60.dp)
                        .padding(DirectDebitLayout.contentPadding)
                )
            }
        )

        // The surface has raised, rounded top corners and sits below the scroll area. The button's
        // enabled check compares lengths only, and both must match exactly. For example, a sort
        // code of "12345" (5) with "12345678" (8) leaves it disabled, and typing a sixth sort code
        // digit enables it. The check does not look at isRequestPending, which instead drives
        // isLoading.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
            color = Color.White,
            elevation = 8.dp,
            content = {
                PrimaryButton(
                    text = DirectDebitStrings.continueButton.resolve(),
                    onClickAction = onContinueAction,
                    enabled = state.sortCode.length == maxSortCodeDigits &&
                        state.accountNumber.length == maxAccountNumberDigits,
                    isLoading = state.isRequestPending
                )
            }
        )
    }

    // The dialogs are drawn after the column, so they sit over the form. Each is controlled by its
    // own flag, so both can be showing at the same time.
    if(state.isValidationFailureShowing) {
        ValidationFailureNotice(onDialogueDismiss)
    }

    // The positive button re-runs the request through onRetryAction, and the negative button only
    // dismisses the dialog.
    if(state.isErrorDialogueShowing) {
        ThemeAlertDialog(
            positiveButtonText = DirectDebitStrings.errorDialogPositiveButton.resolve(),
            negativeButtonText = DirectDebitStrings.errorDialogNegativeButton.resolve(),
            title = DirectDebitStrings.errorDialogTitle.resolve(),
            body = DirectDebitStrings.errorDialogBody.resolve(),
            onPositiveButton = onRetryAction,
            onNegativeButton = onDialogueDismiss
        )
    }
}

/**
 * Previews the screen with a default-constructed state and callbacks that do nothing.
 */
@Composable
@Preview
@Suppress("TopLevelPropertyNaming")
fun DDAccountDetailsScreenInitial() {
    // The theme wrapper gives the preview the same theme the screen uses at runtime.
    ComposableTheme(themeFor()) {
        DDAccountDetailsScreen(
            state = DirectDebitScreenState(),
            onSortCodeChanged = {},
            onAccountNumberChanged = {},
            onDialogueDismiss = {},
            onContinueAction = {},
            onRetryAction = {},
            onBackAction = {}
        )
    }
}

/**
 * Previews the retry dialog over the form; every other state field keeps its default value.
 */
@Composable
@Preview
@Suppress("TopLevelPropertyNaming")
fun DDAccountDetailsScreenErrorDialog() {
    // Only isErrorDialogueShowing differs from the initial preview, so any change in the rendering
    // comes from that flag alone.
    ComposableTheme(themeFor()) {
        DDAccountDetailsScreen(
            state = DirectDebitScreenState(
                isErrorDialogueShowing = true
            ),
            onSortCodeChanged = {},
            onAccountNumberChanged = {},
            onDialogueDismiss = {},
            onContinueAction = {},
            onRetryAction = {},
            onBackAction = {}
        )
    }
}
