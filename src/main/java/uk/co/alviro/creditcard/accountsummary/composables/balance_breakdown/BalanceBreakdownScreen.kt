/*
 * Splits the breakdown into a route that starts loading and a screen that only draws
 * BalanceBreakdownState. The screen stacks a toolbar whose close icon calls onBackButtonClick, an
 * optional spinner, then two sections of label and value rows. At most one error dialog is added,
 * chosen by state.error.
 */
package uk.co.alviro.creditcard.accountsummary.composables.balance_breakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.DrawableIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownState
import uk.co.alviro.creditcard.accountsummary.composables.BreakdownSubsection
import uk.co.alviro.creditcard.accountsummary.composables.InformationRow
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.colorOne

/**
 * The balance breakdown destination of the summary's nav host: loads the balance and pending
 * transactions once, as the view-based breakdown does when its view is created, then shows them.
 */
@Composable
fun BalanceBreakdownRoute(
    state: BalanceBreakdownState,
    onLoadBalanceAndTransactions: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    // Keyed on Unit, so it runs once each time the destination enters composition; new states do
    // not reload, but leaving and re-entering does.
    LaunchedEffect(Unit) { onLoadBalanceAndTransactions() }
    // The route passes the same back callback on, so the toolbar and the error dialogs close the
    // screen the same way.
    BalanceBreakdownScreen(state, onBackButtonClick)
}

/**
 * The current balance, the pending transactions and payments, and the total they make; an error
 * shows a dialog whose dismissal closes the screen.
 */
@Composable
fun BalanceBreakdownScreen(
    state: BalanceBreakdownState,
    onBackButtonClick: () -> Unit,
) {
    // The scaffold's padding is applied to the column below so the content starts under the
    // toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                title = stringResource(StringIds.balanceBreakdownTitle),
                action = onBackButtonClick,
                idRes = DrawableIds.close
            )
        },
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .fillMaxSize()
                .background(colorOne),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner sits above the rows, which are still drawn with whatever values the
            // state holds while loading.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            // The first section holds three rows, each passed as a composable lambda so
            // BreakdownSubsection decides where each goes.
            BreakdownSubsection(
                modifier = Modifier.padding(top = 24.dp),
                breakdownList = listOf<@Composable () -> Unit>(
                    { InformationRow(Modifier.padding(16.dp), stringResource(StringIds.currentBalanceTitle), state.currentBalance) },
                    { InformationRow(Modifier.padding(16.dp), stringResource(StringIds.pendingTransactionsTitle), state.pendingTransactions) },
                    { InformationRow(Modifier.padding(16.dp), stringResource(StringIds.pendingPaymentsTitle), state.pendingPayments) },
                )
            )
            // The total sits alone in a second section, 16dp below the first.
            BreakdownSubsection(
                modifier = Modifier.padding(top = 16.dp),
                breakdownList = listOf<@Composable () -> Unit>(
                    { InformationRow(Modifier.padding(16.dp), stringResource(StringIds.totalBalanceTitle), state.totalBalance) },
                )
            )
        }
        // The dialog is drawn over the column; it shows while state.error stays set, and its only
        // button calls onBackButtonClick.
        when (state.error) {
            // Both error cases use the same dismiss text and only differ in the body string.
            BalanceBreakdownState.ErrorType.NO_CONNECTION -> ThemeAlertDialog(
                body = stringResource(StringIds.errorNoConnection),
                negativeButtonText = stringResource(StringIds.dialogDismiss),
                onNegativeButton = onBackButtonClick
            )
            BalanceBreakdownState.ErrorType.GENERAL_ERROR -> ThemeAlertDialog(
                body = stringResource(StringIds.errorGeneric),
                negativeButtonText = stringResource(StringIds.dialogDismiss),
                onNegativeButton = onBackButtonClick
            )
            // The nullable enum needs this case to be exhaustive; no error means no dialog.
            null -> Unit
        }
    }
}
