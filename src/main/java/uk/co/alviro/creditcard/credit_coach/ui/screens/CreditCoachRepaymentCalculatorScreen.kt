/*
 * Renders the repayment calculator screen from a CreditCoachCalculatorState and passes every user
 * action to callbacks supplied by the caller, keeping no state of its own. While the learn-more
 * flag is set, only the learn-more dialog is drawn, and the toolbar, tabs and pager are left out
 * of composition. Otherwise a full-screen column stacks the toolbar, the tab row, an optional
 * error dialog and the pager, whose mode follows the selected tab. Two previews render the default
 * state and the dialog state.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import theme.AppColors
import kotlin.Pair
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCTabsComponent
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachRepaymentCalculatorLearnMoreDialog
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The screen never changes its own state, so the caller must feed updated state back after each
 * callback for the slider, text fields, tabs or dialogs to change. The Pair payloads reach the
 * pager unchanged.
 */
@Composable
fun CreditCoachRepaymentCalculatorScreen(
    state: CreditCoachCalculatorState,
    onBackAction: () -> Unit,
    onLearnMore: () -> Unit,
    onValueChange: (Pair<Float, Boolean?>) -> Unit,
    onManualPaymentAmountEntry: (Pair<String, Boolean?>) -> Unit,
    onManualEndDateEntry: (String) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean?>) -> Unit,
    onLearnMoreDialogDismiss: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onSliderProgressCompleted: () -> Unit,
    onTabChange: () -> Unit,
) {
    if (state.isLearnMoreDialogVisible) {
        // With visible fixed at true, the dialog shows whenever this branch composes. It goes away
        // only when the state flag turns false and this branch leaves composition.
        AnimatedVisibility(
            visible = true,
        ) {
            CreditCoachRepaymentCalculatorLearnMoreDialog(
                onDismiss = onLearnMoreDialogDismiss,
            )
        }
    } else {
        Column(
            modifier =
                Modifier
                    .background(color = AppColors.background())
                    .fillMaxSize(),
        ) {
            Toolbar(
                title = stringResource(CreditCoachStrings.calculatorToolbarTitle),
                action = onBackAction,
            )
            CCTabsComponent(
                selectedIndex = state.selectedTab,
                tabsList = state.tabs,
                onTabChange = onTabChange,
            )
            // The error dialog is composed inside the column, so the tabs and pager stay composed
            // beneath it. Whenever hasError is true, errorMessage must hold a valid string
            // resource id, because stringResource resolves it here.
            if (state.hasError) {
                ErrorDialog(
                    title = stringResource(CreditCoachStrings.errorDialogTitle),
                    body = stringResource(state.errorMessage),
                    onDismiss = onDismissErrorDialog,
                )
            }
            // showMonthlyPayment is true only for tab index 0. Any other index, such as 1, passes
            // false.
            CreditCoachRepaymentCalculatorPagerScreen(
                state = state,
                showMonthlyPayment = state.selectedTab == 0,
                onLearnMore = onLearnMore,
                onValueChange = onValueChange,
                onManualPaymentAmountEntry = onManualPaymentAmountEntry,
                onManualEndDateEntry = onManualEndDateEntry,
                onValueChangeFinished = onValueChangeFinished,
                onSliderProgressCompleted = onSliderProgressCompleted,
            )
        }
    }
}

/**
 * Uses the state's constructor defaults, so what it shows depends entirely on those defaults.
 */
@Preview
@Composable
fun CreditCoachRepaymentCalculatorScreenReview() {
    CreditCoachRepaymentCalculatorScreen(
        state = CreditCoachCalculatorState(),
        onBackAction = {},
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onLearnMoreDialogDismiss = {},
        onDismissErrorDialog = {},
        onSliderProgressCompleted = {},
        onTabChange = {},
    )
}

/**
 * Setting only the learn-more flag makes this preview show the dialog branch alone.
 */
@Preview
@Composable
fun CCRCLearnMoreDialogReview() {
    CreditCoachRepaymentCalculatorScreen(
        state =
            CreditCoachCalculatorState(
                isLearnMoreDialogVisible = true,
            ),
        onBackAction = {},
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onLearnMoreDialogDismiss = {},
        onDismissErrorDialog = {},
        onSliderProgressCompleted = {},
        onTabChange = {},
    )
}
