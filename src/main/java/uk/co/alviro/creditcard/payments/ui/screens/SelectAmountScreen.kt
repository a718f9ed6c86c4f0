/*
 * Renders the payment-amount selection screen as a stateless Compose view, driven entirely by one
 * PaymentsScreenState and a set of callbacks. When either learn-more flag is set, the matching
 * dialog replaces the whole screen. Otherwise the screen stacks a toolbar, a weighted scrollable
 * body of amount cards with an other-amount button, and a bottom bar with a continue action. Each
 * card appears only when its option is in paymentOptions and, for all but the contractual minimum,
 * its own shown flag is also true. Choices leave only through onOptionSelected and
 * onContinueAction, so the caller must feed back a new state before any highlight or enabled flag
 * changes.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import styles.BannerColors
import accounts.model.PaymentState2 as AvailablePaymentOption
import colors.PaymentsColors
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.PaymentOption
import uk.co.alviro.creditcard.payments.ui.composables.BoostedPaymentLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.ContractualMinimumLearnMoreDialog
import uk.co.alviro.library_compose_widgets.composables.banner.Banner
import uk.co.alviro.library_compose_widgets.composables.cards.SelectAmountCard
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Nothing here is remembered between recompositions. Every visible difference, including which
 * card looks selected, comes from the state argument. The callbacks only report taps and change
 * nothing locally.
 */
@Composable
fun SelectAmountScreen(
    state: PaymentsScreenState,
    onOptionSelected: (PaymentsScreenState.PaymentOption) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onBoostedPaymentLearnMore: () -> Unit,
    onContractualMinimumLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit
) {
    // The boosted-payment dialog is checked first. If both dialog flags are true, only that dialog
    // is shown, and the selection screen is not composed at all while any dialog is up.
    if (state.boostedPaymentLearnMoreDialogShowing) {
        // Both dialogs share one dismiss callback, so the caller must clear whichever flag is set.
        // If it does not, the dialog is composed again on the next pass.
        BoostedPaymentLearnMoreDialog(onLearnMoreDialogDismiss)
    } else if (state.contractualMinimumLearnMoreDialogShowing) {
        ContractualMinimumLearnMoreDialog(onLearnMoreDialogDismiss)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PaymentsColors.screenBackground()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(
                title = stringResource(PaymentsStringIds.toolbarTitle),
                action = onBackAction
            )
            // Giving the scroll area weight 1 makes it take only the height left between the
            // toolbar and the bottom bar. A long list of cards then scrolls instead of pushing the
            // continue bar off screen.
            ScrollableContent(Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                        text = stringResource(PaymentsStringIds.selectAmountHeading),
                        fontSize = 20.sp
                    )
                    // The due date from state is passed as a format argument to the string
                    // resource, so any formatting of the date must already be done in state.
                    Text(
                        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                        text = stringResource(PaymentsStringIds.selectAmountDueDate, state.dueDate),
                        fontSize = 16.sp
                    )
                    // At most one banner is shown. If both banner flags are true, the out-of-cycle
                    // banner wins and the in-cycle one is skipped.
                    if (state.ddOutOfCycleBannerShown) {
                        Banner(
                            title = stringResource(PaymentsStringIds.ddOutOfCycleBannerTitle),
                            subTitle = stringResource(PaymentsStringIds.ddOutOfCycleBannerBody),
                            iconId = DrawableIds.ddOutOfCycleIcon,
                            testTag = "PayByCard.SelectAmount.DDOutOfCycleBanner",
                            iconVerticalAlignment = Alignment.Top,
                            backgroundColor = BannerColors.outOfCycleBackgroundColor(),
                            subtitleColor = BannerColors.outOfCycleContentColor()
                        )
                    } else if (state.ddInCycleBannerShown) {
                        // The in-cycle banner passes only a title and no subtitle text or subtitle
                        // colour, unlike the out-of-cycle one.
                        Banner(
                            title = stringResource(PaymentsStringIds.ddInCycleBannerTitle),
                            iconId = DrawableIds.ddInCycleIcon,
                            testTag = "PayByCard.SelectAmount.DDInCycleBanner",
                            iconVerticalAlignment = Alignment.Top,
                            backgroundColor = BannerColors.inCycleBackgroundColor()
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .background(PaymentsColors.screenBackground())
                        .padding(bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This card depends only on ContractualMinimum being in paymentOptions, with
                    // no separate shown flag. Its enabled state comes from
                    // defaultMinAmountEnabled, so it can be listed yet greyed out.
                    state.paymentOptions
                        .takeIf { it.contains(AvailablePaymentOption.ContractualMinimum) }
                        ?.run {
                            SelectAmountCard(
                                amount = state.defaultMinAmountStr,
                                description = stringResource(PaymentsStringIds.contractualMinimumTitle),
                                hint = stringResource(PaymentsStringIds.contractualMinimumBody),
                                selected = state.optionSelected == PaymentOption.ContractualMinimum,
                                showMoreInfo = false,
                                enabled = state.defaultMinAmountEnabled,
                                onShowMoreInfo = onBoostedPaymentLearnMore,
                                onSelected = { onOptionSelected(PaymentOption.ContractualMinimum) }
                            )
                        }
                    // Each step of this chain can yield null and stop it. takeIf on the state
                    // returns null when currentBalanceShown is false, and the second takeIf
                    // returns null when the option is missing. For example, a shown flag of true
                    // with paymentOptions lacking CurrentBalance still renders nothing.
                    state
                        .takeIf { it.currentBalanceShown }
                        ?.paymentOptions
                        ?.takeIf { it.contains(AvailablePaymentOption.CurrentBalance) }
                        ?.run {
                            // This is the only balance card passed enabled = true outright. Its
                            // hint resource id is read from state, so state chooses which
                            // explanation text is shown.
                            SelectAmountCard(
                                amount = state.currentBalanceStr,
                                description = stringResource(PaymentsStringIds.currentBalanceTitle),
                                hint = stringResource(state.currentBalanceBody),
                                selected = state.optionSelected == PaymentOption.CurrentBalance,
                                showMoreInfo = false,
                                enabled = true,
                                onShowMoreInfo = onBoostedPaymentLearnMore,
                                onSelected = { onOptionSelected(PaymentOption.CurrentBalance) }
                            )
                        }
                    // This uses the same two-gate pattern as the current balance card:
                    // statementBalanceShown and membership of StatementBalance in paymentOptions
                    // must both hold.
                    state
                        .takeIf { it.statementBalanceShown }
                        ?.paymentOptions
                        ?.takeIf { it.contains(AvailablePaymentOption.StatementBalance) }
                        ?.run {
                            SelectAmountCard(
                                amount = state.statementBalanceStr,
                                description = stringResource(PaymentsStringIds.statementBalanceTitle),
                                hint = stringResource(state.statementBalanceBody),
                                selected = state.optionSelected == PaymentOption.StatementBalance,
                                showMoreInfo = false,
                                enabled = state.statementBalanceEnabled,
                                onShowMoreInfo = onBoostedPaymentLearnMore,
                                onSelected = { onOptionSelected(PaymentOption.StatementBalance) }
                            )
                        }
                    // The boosted card needs both boostedPaymentShown and BoostedPayment in
                    // paymentOptions, and it is one of the cards built with showMoreInfo set to
                    // true.
                    state
                        .takeIf { it.boostedPaymentShown }
                        ?.paymentOptions
                        ?.takeIf { it.contains(AvailablePaymentOption.BoostedPayment) }
                        ?.run {
                            // The hint formats state.delta into the boosted-payment text. Its
                            // more-info action calls onBoostedPaymentLearnMore, which the caller
                            // should answer by setting boostedPaymentLearnMoreDialogShowing.
                            SelectAmountCard(
                                amount = state.boostedPaymentStr,
                                description = stringResource(PaymentsStringIds.boostedPaymentTitle),
                                hint = stringResource(PaymentsStringIds.boostedPaymentBody, state.delta),
                                selected = state.optionSelected == PaymentOption.BoostedPayment,
                                enabled = state.boostedPaymentEnabled,
                                showMoreInfo = true,
                                onShowMoreInfo = onBoostedPaymentLearnMore,
                                onSelected = { onOptionSelected((PaymentOption.BoostedPayment)) }
                            )
                        }
                    state
                        .takeIf { it.paymentRequestedShown }
                        ?.paymentOptions
                        ?.takeIf { it.contains(AvailablePaymentOption.PaymentRequested) }
                        ?.run {
                            // The payment-requested card's more-info action is wired to
                            // onContractualMinimumLearnMore, the callback that pairs with
                            // contractualMinimumLearnMoreDialogShowing.
                            SelectAmountCard(
                                amount = state.paymentRequestedStr,
                                description = stringResource(PaymentsStringIds.paymentRequestedTitle),
                                hint = stringResource(state.paymentRequestedBody),
                                selected = state.optionSelected == PaymentOption.PaymentRequested,
                                enabled = state.paymentRequestedEnabled,
                                showMoreInfo = true,
                                onShowMoreInfo = onContractualMinimumLearnMore,
                                onSelected = { onOptionSelected((PaymentOption.PaymentRequested)) }
                            )
                        }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The other-amount row is a plain clickable surface, not a card. A tap skips
                    // the bottom bar by selecting and continuing in one step.
                    Surface(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 32.dp,
                                end = 24.dp
                            )
                            .clickable(enabled = state.otherAmountButtonEnabled) {
                                // The selection is reported before the continue call. A caller
                                // that updates state synchronously therefore sees Other as the
                                // selected option when it handles continue.
                                onOptionSelected(PaymentOption.Other)
                                onContinueAction()
                            }
                            .alpha(if (state.otherAmountButtonEnabled) ContentAlpha.high else ContentAlpha.disabled),
                        shape = RoundedCornerShape(20),
                        color = Color.White,
                        content = {
                            Row(Modifier.fillMaxWidth().padding(16.dp).height(IntrinsicSize.Max)) {
                                // The text takes all spare width, pushing the icon to the row's
                                // far end. The IntrinsicSize.Max height keeps the row as tall as
                                // its tallest child.
                                Text(stringResource(PaymentsStringIds.selectAmountTitle), Modifier.weight(1f))
                                Image(painterResource(DrawableIds.selectAmountIcon), stringResource(PaymentsStringIds.selectAmountIconDescription))
                            }
                        }
                    )
                    // The hint sits outside the clickable surface, so tapping it does nothing.
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(PaymentsStringIds.otherAmountHint),
                        fontSize = 12.sp
                    )
                }
            }
            // Continue is enabled for any selection other than NothingSelected, including Other.
            // It calls the same onContinueAction as the other-amount row.
            BottomBar(
                text = stringResource(PaymentsStringIds.continueButton),
                enabled = state.optionSelected != PaymentOption.NothingSelected,
                onAction = onContinueAction
            )
        }
    }
}

/**
 * The preview takes a ready-made state from its caller instead of building one, so the same
 * wrapper can show any screen configuration.
 */
@Composable
private fun SelectAmountScreenPreview(model: PaymentsScreenState) {
    // The screen is wrapped in the app theme so that themed colours such as screenBackground
    // resolve. Every callback is a no-op, so taps in the preview change nothing.
    ComposableTheme(themeFor()) {
        SelectAmountScreen(
            state = model,
            onOptionSelected = {},
            onContinueAction = {},
            onBackAction = {},
            onBoostedPaymentLearnMore = {},
            onContractualMinimumLearnMore = {},
            onLearnMoreDialogDismiss = {}
        )
    }
}
