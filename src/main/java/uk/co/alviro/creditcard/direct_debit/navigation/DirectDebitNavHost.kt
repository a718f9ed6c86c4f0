/*
 * Runs the direct-debit flow's navigation: a NavHost whose graph comes from setUpDDNavGraph, with
 * each screen callback forwarded to a DirectDebitViewModel method. The shared screen state is
 * handed to the graph, while the current back-stack route is observed and reported to the view
 * model for tracking. Screens slide horizontally, with pops reversing the direction of pushes.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel

/**
 * navController defaults to a remembered controller, so callers may supply their own; both exit
 * callbacks pass through to the graph unchanged.
 */
@Composable
fun DirectDebitNavHost(
    state: DirectDebitScreenState,
    navController: NavHostController = rememberNavController(),
    viewModel: DirectDebitViewModel,
    onExitSuccess: () -> Unit,
    onExitCancelled: () -> Unit,
) {
    // Recomposes whenever the top back-stack entry changes; it is null until the graph has an
    // entry.
    val backStackEntry by navController.currentBackStackEntryAsState()

    // Reports the current route to the view model whenever it changes
    LaunchedEffect(backStackEntry?.destination?.route) {
        // A null entry or route falls back to the start step's route, so tracking still names a
        // step.
        viewModel.trackRoute(route = backStackEntry?.destination?.route ?: NavigationStep.SetUpMainStep.route)
    }

    // In each transition, it is the full width: pushes enter from the right (+width) and leave to
    // the left (-width), and pops mirror this.
    NavHost(
        navController = navController,
        startDestination = NavigationStep.SetUpMainStep.route,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) }
    ) {
        // Each lambda only forwards its arguments to the view model.
        setUpDDNavGraph(
            navController = navController,
            state = state,
            fetchData = viewModel::fetchData,
            onTypeSelected = { type ->
                viewModel.selectDdType(type = type)
            },
            logButtonClick = { screen, button ->
                viewModel.trackScreenButton(screen, button)
            },
            onDialogueDismiss = {
                viewModel.clearErrors()
            },
            onConsentChecked = {
                viewModel.toggleOption()
            },
            onExitSuccess = onExitSuccess,
            onExitCancelled = onExitCancelled,
            onAmountChanged = { amount ->
                viewModel.onAmountChanged(amount)
            },
            onFixedInputDone = {
                viewModel.formatAmount()
            },
            onSortCodeChanged = { sortCode ->
                viewModel.updateSortCode(sortCode)
            },
            onAccountNumberChanged = { accountNumber ->
                viewModel.updateAccountNumber(accountNumber)
            },
            validateAccount = {
                viewModel.validateAccount()
            },
            setUpDirectDebit = {
                viewModel.onConfirmClicked()
            }
        )
    }
}
