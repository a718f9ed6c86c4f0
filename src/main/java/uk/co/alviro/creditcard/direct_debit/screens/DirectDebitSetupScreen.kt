/*
 * Renders the direct debit setup screen entirely from a DirectDebitScreenState and a set of
 * callback lambdas, keeping no state of its own. The layout is a toolbar, then scrollable content:
 * a heading, one navigation row for each supported payment type found in state.paymentOptions, an
 * always-present information block with learn-more links and the guarantee, and a footer. Every
 * user action goes back to the caller through the callbacks, so the caller owns the state changes
 * for selection, back, retry and dismiss. Two previews drive the screen with every
 * DirectDebitTypes value, one of them also showing the error dialog.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.PaymentsColors
import uk.co.alviro.creditcard.core.model.DirectDebitTypes
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDGuarantee
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.buttons.NavButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Rows always appear in the order written below, not in the order of state.paymentOptions; for
 * example, [FixedPayment, BoostedPayment] shows Boosted above Fixed. Each type is checked with
 * contains once, so a duplicate entry still yields one row, and an empty list leaves only the
 * heading, the info block and the footer.
 */
@Composable
fun DDSetupScreen(
    state: DirectDebitScreenState,
    onTypeSelected: (DirectDebitScreenState.DDType) -> Unit,
    onBackAction: () -> Unit,
    onContractualMinimumLearnMore: () -> Unit,
    onGuaranteeLearnMore: () -> Unit,
    onDialogueDismiss: () -> Unit,
    onRetryFetchData: () -> Unit
) {

    // The spinner is drawn on top; the screen content is always composed
    if (state.isRequestPending) {
        FullScreenLoadingSpinner(0f)
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The toolbar sits outside ScrollableContent, so it is not part of the scrolled content,
        // and its action is wired straight to onBackAction.
        Toolbar(
            title = stringResource(DirectDebitStrings.setupToolbarTitle),
            action = onBackAction
        )
        // Everything from the heading down to the error dialog is emitted inside this scrollable
        // container.
        ScrollableContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StyleableText(
                    text = stringResource(DirectDebitStrings.setupHeading),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    style = MaterialTheme.typography.h4.copy(fontSize = 28.sp),
                )
                StyleableText(
                    text = stringResource(DirectDebitStrings.setupSubheading),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.body1
                )
            }
            Divider()
            // Each block maps a DirectDebitTypes value to a differently named DDType
            // (BoostedPayment to Boosted, PaymentRequested to Requested, FullBalance to Statement,
            // FixedPayment to Fixed), so supporting a new type means adding a block here as well
            // as both enum entries.
            if (state.paymentOptions.contains(DirectDebitTypes.BoostedPayment)) {
                NavButton(
                    title = stringResource(DirectDebitStrings.boostedOptionTitle),
                    subtitle = stringResource(DirectDebitStrings.boostedOptionDescription),
                    onClick = {
                        onTypeSelected(DirectDebitScreenState.DDType.Boosted)
                    }
                )
                // Rows for Boosted, Requested and Statement end with a 16.dp-inset divider, while
                // ContractualMinimum and Fixed end with a full-width one, so the divider pattern
                // shown depends on which types are present.
                Divider(startIndent = 16.dp)
            }
            if (state.paymentOptions.contains(DirectDebitTypes.ContractualMinimum)) {
                NavButton(
                    title = stringResource(DirectDebitStrings.contractualMinimumOptionTitle),
                    subtitle = stringResource(DirectDebitStrings.contractualMinimumOptionDescription),
                    onClick = {
                        onTypeSelected(DirectDebitScreenState.DDType.ContractualMinimum)
                    }
                )
                Divider()
            }
            if (state.paymentOptions.contains(DirectDebitTypes.PaymentRequested)) {
                NavButton(
                    title = stringResource(DirectDebitStrings.requestedOptionTitle),
                    subtitle = stringResource(DirectDebitStrings.requestedOptionDescription),
                    onClick = {
                        onTypeSelected(DirectDebitScreenState.DDType.Requested)
                    }
                )
                Divider(startIndent = 16.dp)
            }
            // FullBalance is offered to the user as the statement option and reported to the
            // caller as DDType.Statement.
            if (state.paymentOptions.contains(DirectDebitTypes.FullBalance)) {
                NavButton(
                    title = stringResource(DirectDebitStrings.statementOptionTitle),
                    subtitle = stringResource(DirectDebitStrings.statementOptionDescription),
                    onClick = {
                        onTypeSelected(DirectDebitScreenState.DDType.Statement)
                    }
                )
                Divider(startIndent = 16.dp)
            }
            if (state.paymentOptions.contains(DirectDebitTypes.FixedPayment)) {
                NavButton(
                    title = stringResource(DirectDebitStrings.fixedOptionTitle),
                    subtitle = stringResource(DirectDebitStrings.fixedOptionDescription),
                    onClick = {
                        onTypeSelected(DirectDebitScreenState.DDType.Fixed)
                    }
                )
                Divider()
            }

            // This block is not conditional on paymentOptions and is shown for every state.
            Column(
                modifier = Modifier.background(PaymentsColors.White).fillMaxWidth().padding(top = 24.dp)
            ) {
                StyleableText(
                    text = stringResource(DirectDebitStrings.contractualMinimumInfo),
                    modifier = Modifier.padding(DirectDebitLayout.contentPadding),
                    style = MaterialTheme.typography.body2
                )

                // Chained padding modifiers add together, so the link gets the 8.dp/24.dp vertical
                // spacing plus DirectDebitLayout.contentPadding.
                HyperlinkButton(
                    text = stringResource(DirectDebitStrings.contractualMinimumLearnMore),
                    onLinkClick = onContractualMinimumLearnMore,
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp).padding(DirectDebitLayout.contentPadding)
                )

                Divider()
                // The guarantee composable receives onGuaranteeLearnMore positionally, and its
                // learn-more action is left to the caller.
                DDGuarantee(onGuaranteeLearnMore)
                Divider()

            // Despite its indentation, this footer is still inside the information Column above,
            // and it uses fixed colour and sizes instead of MaterialTheme typography.
            Text(
                    text = stringResource(id = DirectDebitStrings.setupFooter),
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 16.dp)
                        .padding(DirectDebitLayout.contentPadding),
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
            }
            // The dialog is shown for as long as isErrorDialogueShowing is true; the positive
            // button calls onRetryFetchData and the negative one calls onDialogueDismiss, so the
            // caller has to clear the flag from those callbacks or the dialog stays up on every
            // recomposition.
            if (state.isErrorDialogueShowing) {
                ThemeAlertDialog(
                    body = stringResource(DirectDebitStrings.errorDialogueDescription),
                    positiveButtonText = stringResource(DirectDebitStrings.errorDialogueActionText),
                    negativeButtonText = stringResource(DirectDebitStrings.errorDialogueCancelText),
                    onPositiveButton = onRetryFetchData,
                    onNegativeButton = onDialogueDismiss
                )
            }
        }
    }
}

/**
 * Preview of the normal screen, with every payment row visible and all callbacks doing nothing.
 */
@Preview
@Composable
fun DDSetupScreenInitial() {
    ComposableTheme(themeFor()) {
        // The default state is copied with paymentOptions set to every DirectDebitTypes value, so
        // every conditional row block is exercised.
        DDSetupScreen(
            state = DirectDebitScreenState().copy(paymentOptions = DirectDebitTypes.values().toList()),
            onTypeSelected = {},
            onBackAction = {},
            onContractualMinimumLearnMore = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {},
            onRetryFetchData = {}
        )
    }
}

/**
 * Preview matching the one above, with the error dialog switched on so the dialog can be checked
 * over the full list of options.
 */
@Preview
@Composable
fun DDSetupScreenInitialError() {
    ComposableTheme(themeFor()) {
        // Only isErrorDialogueShowing differs from the first preview's state, so any visual
        // difference comes from the dialog alone.
        DDSetupScreen(
            state = DirectDebitScreenState().copy(
                paymentOptions = DirectDebitTypes.values().toList(),
                isErrorDialogueShowing = true
            ),
            onTypeSelected = {},
            onBackAction = {},
            onContractualMinimumLearnMore = {},
            onGuaranteeLearnMore = {},
            onDialogueDismiss = {},
            onRetryFetchData = {}
        )
    }
}
