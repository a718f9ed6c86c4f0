/*
 * Wires a pay-breakdown screen into navigation. A nested graph opens on the breakdown screen,
 * whose state comes from a Hilt view model's LiveData observed as Compose state. PayBreakdownRoute
 * starts the first fetch and turns the screen's context-free callbacks into context-bearing calls.
 * A second destination shows a contractual-minimum dialogue that returns to the breakdown screen.
 */
package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import uk.co.alviro.creditcard.accountsummary.ScreenRoute
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownState
import uk.co.alviro.library_compose_widgets.composables.dialogs.ContractualMinDialogue

@Composable
fun PayBreakdownRoute(
    state: PayBreakdownState,
    fetchData: (Context) -> Unit,
    onClose: () -> Unit,
    onPayClick: (Context) -> Unit,
    onSetUpDDClick: (Context) -> Unit,
    onInstalmentPlanClick: () -> Unit,
    onCMPLearnMoreClick: () -> Unit
) {
    val context = LocalContext.current
    // Load once unless the data is already there or loading failed
    if (!state.isEverythingLoaded && !state.showError) {
        // Keyed on Unit, the effect runs once while this branch stays in composition; if the
        // condition goes false and later true again, the effect re-enters composition and fetches
        // again.
        LaunchedEffect(key1 = Unit) {
            fetchData(context)
        }
    }

    // Retry calls fetchData directly rather than through the effect, so it still works once
    // showError has removed the effect from composition.
    PayBreakdownScreen(
        state = state,
        onClose = onClose,
        onPayClick = { onPayClick(context) },
        onSetUpDDClick = { onSetUpDDClick(context) },
        onInstalmentPlanClick = onInstalmentPlanClick,
        onCMPLearnMoreClick = onCMPLearnMoreClick,
        onTryAgain = { fetchData(context) }
    )
}

fun NavGraphBuilder.payBreakdownSubGraph(
    navController: NavHostController,
    onInstalmentPlanClick: () -> Unit
) {
    // Navigating to the nested graph's route lands straight on the breakdown screen, its start
    // destination.
    navigation(
        route = ScreenRoute.PayBreakdownInterstitialRoute.route,
        startDestination = ScreenRoute.PayBreakdownScreenRoute.route
    ) {
        composable(
            route = ScreenRoute.PayBreakdownScreenRoute.route,
            enterTransition = { slideInVertically(initialOffsetY = { it }) },
            exitTransition = { slideOutVertically(targetOffsetY = { it }) },
            popEnterTransition = { EnterTransition.None }
        ) {
            // The view model is scoped to this back stack entry, so it outlives recomposition and
            // the trip to the dialogue and back.
            val payBreakdownViewModel = hiltViewModel<PayBreakdownInterstitialViewModel>()
            // Until the LiveData emits, a freshly constructed PayBreakdownState is rendered.
            val state by payBreakdownViewModel.uiState.observeAsState(PayBreakdownState())
            PayBreakdownRoute(
                state = state,
                onInstalmentPlanClick = onInstalmentPlanClick,
                onCMPLearnMoreClick = {
                    navController.navigate(ScreenRoute.ContractualMinimumPaymentRoute.route)
                },
                onClose = { navController.popBackStack(ScreenRoute.AccountSummaryRoute.route, false) },
                fetchData = {
                    payBreakdownViewModel.checkIfDirectDebitIsSetUp()
                    payBreakdownViewModel.getAccountSummary(context = it)
                },
                onPayClick = payBreakdownViewModel::navigateToPay,
                onSetUpDDClick = payBreakdownViewModel::navigateToDirectDebitSetup
            )
        }
        composable(
            route = ScreenRoute.ContractualMinimumPaymentRoute.route,
            enterTransition = { slideInVertically(initialOffsetY = { it }) },
            exitTransition = { slideOutVertically(targetOffsetY = { it }) }
        ) {
            ContractualMinDialogue {
                // Pops back to the breakdown screen without removing it, so its existing view
                // model and state are reused.
                navController.popBackStack(ScreenRoute.PayBreakdownScreenRoute.route, false)
            }
        }
    }
}
