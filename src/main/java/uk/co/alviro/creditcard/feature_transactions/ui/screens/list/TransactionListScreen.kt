/*
 * Shows the unstatemented transactions screen, driven by two LiveData streams from the view model:
 * the view state and a loading flag. The content sits in a full-width box that handles
 * pull-to-refresh, and the `when` on the state chooses one of four things to show: an error
 * dialog, an empty-state message, the transaction items, or nothing. While the state is Init, the
 * screen starts one load. The dialog's retry button calls that same load, and its dismiss button
 * asks the view model for the empty state.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionItems
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

@OptIn(ExperimentalMaterialApi::class)
@Suppress("ComplexMethod")
@Composable
fun TransactionListScreen(
    viewModel: TransactionsListComposeViewModel
) {

    // Init is the initial value, so the first composition takes the Init branch and starts loading
    // before the LiveData has emitted anything.
    val state by viewModel.state.observeAsState(TransactionsListComposeViewModel.ViewState.Init)
    // There is no initial value, so this is null until the view model posts a value. Null counts
    // as not refreshing for the pull state and hides the indicator further down.
    val isRefreshing by viewModel.isLoading.observeAsState()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing == true,
        onRefresh = { viewModel.onRefresh() }
    )

    // pullRefresh is applied to the outer box, so a pull anywhere on the screen, including over
    // the empty-state text, calls onRefresh.
    val transactionsModifier = Modifier
        .pullRefresh(pullRefreshState)
        .fillMaxWidth()
        .testTag("TransactionsScreen")
        .background(color = colorResource(id = Colors.screenBackground))

    Box(
        modifier = transactionsModifier
    ) {
        when (state) {
            // ErrorDialog is matched by equality, while the other branches use `is` checks because
            // those states are types that carry data.
            TransactionsListComposeViewModel.ViewState.ErrorDialog -> {
                CustomDialog(
                    title = stringResource(id = Strings.transactionsErrorTitle),
                    body = stringResource(id = Strings.transactionsErrorRetry),
                    confirmButtonText = stringResource(id = Strings.transactionsErrorRetry),
                    onConfirm = viewModel::loadUnStatementedTransactions,
                    dismissButtonText = stringResource(id = Strings.transactionsErrorDismiss),
                    onDismiss = viewModel::showEmptyState,
                )
            }

            is TransactionsListComposeViewModel.ViewState.EmptyTransactionsScreen -> {
                // An explicit cast is needed because `state` is a delegated property, so Kotlin
                // cannot smart-cast it after the `is` check.
                val emptyState = state as TransactionsListComposeViewModel.ViewState.EmptyTransactionsScreen
                Text(
                    text = emptyState.errorMsg,
                    modifier = Modifier.align(Alignment.Center),
                    colorResource(id = Colors.emptyStateText),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }

            is TransactionsListComposeViewModel.ViewState.Success -> {
                val successState = state as TransactionsListComposeViewModel.ViewState.Success
                TransactionItems(viewModel = viewModel, items = successState.list)
            }

            is TransactionsListComposeViewModel.ViewState.Init -> {
                // The effect is keyed on the view model, so the load runs once for each time the
                // Init branch enters composition, not on every recomposition. If the state leaves
                // Init and later returns to it, the load runs again.
                LaunchedEffect(viewModel) {
                    viewModel.loadUnStatementedTransactions()
                }
            }

            else -> {
                // no-op
            }
        }

        // The indicator is only composed once the loading flag is non-null. With scale set to
        // true, it grows and shrinks as it appears and disappears.
        isRefreshing?.let { refreshing ->
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .testTag("pullToRefresh"),
                contentColor = colorResource(id = Colors.refreshIndicator),
                scale = true
            )
        }

    }
}
