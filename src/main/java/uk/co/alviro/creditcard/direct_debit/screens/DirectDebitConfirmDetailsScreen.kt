/*
 * Renders the direct debit confirmation step from a DirectDebitScreenState and hands every user
 * action back to the caller through lambdas. The screen keeps no state of its own. While a request
 * is pending it shows only a full-screen spinner. Otherwise it shows a toolbar, a scrolling body
 * with the details, description, guarantee and an optional error dialog, and a Continue button
 * fixed below the scroll area. Four previews build sample states for the plain, error, invalid
 * bank details and collection-date banner variants.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDConfirmDetailsDescription
import uk.co.alviro.creditcard.direct_debit.composables.DDConfirmDetailsItem
import uk.co.alviro.creditcard.direct_debit.composables.DDGuarantee
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Pure function of its inputs: every change, such as closing the error dialog or leaving the
 * pending state, has to come from the caller passing a new state after one of these callbacks
 * runs.
 */
@Composable
internal fun DDConfirmDetailsScreen(
    state: DirectDebitScreenState,
    onContinueAction: () -> Unit,
    onTryAgainAction: () -> Unit,
    onBackAction: () -> Unit,
    onGuaranteeLearnMore: () -> Unit,
    onDialogueDismiss: () -> Unit
) {
    // The spinner replaces the whole layout. While isRequestPending is true, the toolbar back
    // action and the Continue button are not on screen, so neither can be tapped again.
    if (state.isRequestPending) {
        FullScreenLoadingSpinner(0f)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = PaymentsColors.background()
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(
                title = stringResource(DirectDebitStrings.confirmDetailsToolbarTitle),
                action = onBackAction,
            )
            // weight(1f) gives the scrolling body all the height left after the toolbar. This
            // keeps the Continue box below it visible however long the content grows.
            ScrollableContent(Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White
                        )
                ) {
                    // The two padding calls stack: first 24dp above and below, then 16dp on the
                    // start edge inside that.
                    StyleableText(
                        modifier = Modifier
                            .testTag("DD_Details_Confirm_Title_Tag")
                            .padding(
                                vertical = 24.dp,
                            )
                            .padding(
                                start = 16.dp,
                            ),
                        text = stringResource(DirectDebitStrings.confirmDetailsTitle),
                        style = MaterialTheme.typography.h1.copy(
                            fontSize = 28.sp
                        ),
                    )
                    Divider()

                    DDConfirmDetailsItem(
                        itemTitle = stringResource(DirectDebitStrings.directDebitTypeLabel),
                        itemBody = stringResource(state.ddTypeTitle)
                    )
                    DDConfirmDetailsItem(
                        itemTitle = stringResource(DirectDebitStrings.accountHolderLabel),
                        itemBody = state.customerName.uppercase(Locale.ENGLISH)
                    )
                    DDConfirmDetailsItem(
                        itemTitle = stringResource(DirectDebitStrings.sortCodeLabel),
                        itemBody = state.sortCode
                    )
                    DDConfirmDetailsItem(
                        itemTitle = stringResource(DirectDebitStrings.accountNumberLabel),
                        itemBody = state.accountNumber
                    )
                }

                DDConfirmDetailsDescription(
                    showCollectionDateBanner = state.ddTypeTitle == DirectDebitStrings.statementBalanceTypeTitle && state.isShowDDBannerInStatementBalance,
                    ddCollectionDays = state.fullStatementBalanceDays.toString(),
                )

                DDGuarantee(onGuaranteeLearnMore)

                Spacer(modifier = Modifier.height(50.dp))

                // The dialog is composed inside the scrolling content only while the flag is true.
                // Whether it goes away after either button depends on the caller clearing
                // isErrorDialogueShowing in the state.
                if (state.isErrorDialogueShowing) {
                    ThemeAlertDialog(
                        modifier = Modifier.testTag("ErrorDialogConfirmDetailsScreen"),
                        title = stringResource(state.errorTitle ?: DirectDebitStrings.defaultErrorTitle),
                        body = stringResource(state.errorBody ?: DirectDebitStrings.defaultErrorBody),
                        positiveButtonText = stringResource(state.errorConfirmButtonText ?: DirectDebitStrings.defaultErrorConfirmText),
                        negativeButtonText = state.errorDismissButtonText?.let { stringResource(it) },
                        onPositiveButton = onTryAgainAction,
                        onNegativeButton = onDialogueDismiss,
                    )
                }
            }
            // Sits outside ScrollableContent, so the Continue button never scrolls away. Only its
            // top corners are rounded (8dp), which gives it a sheet edge over the scroll area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                    )
            ) {
                PrimaryButton(
                    text = stringResource(DirectDebitStrings.continueButtonText),
                    onClickAction = onContinueAction,
                )
            }
        }
    }
}

/**
 * Previews wrap the screen in ComposableTheme, because the screen itself reads typography and
 * colours from the surrounding theme.
 */
@Preview
@Composable
fun DDConfirmDetailsScreenPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        // Only the type, title and name are set. Every other field, including the sort code,
        // account number and flags, takes its constructor default.
        val state = DirectDebitScreenState(
            ddType = DirectDebitScreenState.DDType.Requested,
            ddTypeTitle = DirectDebitStrings.requestedPaymentTitle,
            customerName = "Alex Sample",
        )
        DDConfirmDetailsScreen(
            state = state,
            onContinueAction = {},
            onTryAgainAction = {},
            onBackAction = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {}
        )
    }
}

@Preview
@Composable
fun DDConfirmDetailsScreenErrorDialogPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        // isRequestPending is set to false explicitly, so the dialog branch renders rather than
        // the spinner. errorDismissButtonText is left out, so no dismiss text is passed.
        val state = DirectDebitScreenState(
            ddType = DirectDebitScreenState.DDType.Requested,
            ddTypeTitle = DirectDebitStrings.requestedPaymentTitle,
            customerName = "Alex Sample",
            errorTitle = DirectDebitStrings.defaultErrorTitle,
            errorConfirmButtonText = DirectDebitStrings.errorConfirmText,
            errorBody = DirectDebitStrings.defaultErrorBody,
            isErrorDialogueShowing = true,
            isRequestPending = false
        )
        DDConfirmDetailsScreen(
            state = state,
            onContinueAction = {},
            onTryAgainAction = {},
            onBackAction = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {}
        )
    }
}

@Preview
@Composable
fun DDConfirmDetailsScreenErrorDialogInvalidBDPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        // Same layout as the error preview, but with the invalid bank details title, body and
        // confirm text in place of the defaults.
        val state = DirectDebitScreenState(
            ddType = DirectDebitScreenState.DDType.Requested,
            ddTypeTitle = DirectDebitStrings.requestedPaymentTitle,
            customerName = "Alex Sample",
            errorTitle = DirectDebitStrings.invalidBankDetailsErrorTitle,
            errorConfirmButtonText = DirectDebitStrings.invalidBankDetailsConfirmText,
            errorBody = DirectDebitStrings.invalidBankDetailsErrorBody,
            isErrorDialogueShowing = true,
            isRequestPending = false
        )
        DDConfirmDetailsScreen(
            state = state,
            onContinueAction = {},
            onTryAgainAction = {},
            onBackAction = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {}
        )
    }
}

@Preview
@Composable
fun DDConfirmDetailsScreenWithInfoBannerPreview() {
    ComposableTheme(
        theme = themeFor(),
    ) {
        // Both banner conditions hold here: the statement balance title and the flag are set, so
        // the description receives "15" as its collection days.
        val state = DirectDebitScreenState(
            ddType = DirectDebitScreenState.DDType.Requested,
            ddTypeTitle = DirectDebitStrings.statementBalanceTypeTitle,
            customerName = "Alex Sample",
            isShowDDBannerInStatementBalance = true,
            fullStatementBalanceDays = 15,
        )
        DDConfirmDetailsScreen(
            state = state,
            onContinueAction = {},
            onTryAgainAction = {},
            onBackAction = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {}
        )
    }
}
