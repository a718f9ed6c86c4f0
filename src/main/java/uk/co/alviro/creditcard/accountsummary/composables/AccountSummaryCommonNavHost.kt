/*
 * Builds the account summary's navigation graph. It opens on the summary screen and adds a balance
 * breakdown screen, a cashback screen and the pay breakdown subgraph. Every destination shares one
 * NavHostController, which the caller can supply so it can navigate from outside. The summary
 * screen takes the caller's state and callbacks directly, while the balance and cashback screens
 * each get their own Hilt view model and observe its LiveData. A preview renders the host with
 * sample state.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import accounts.model.ActionNotification
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import uk.co.alviro.creditcard.accountsummary.ScreenRoute
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownState
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackState
import uk.co.alviro.creditcard.accountsummary.composables.balance_breakdown.BalanceBreakdownRoute
import uk.co.alviro.creditcard.accountsummary.composables.cashback.CashbackRoute
import uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown.payBreakdownSubGraph
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Common navigational host for account summary
 */
@Composable
fun AccountSummaryCommonNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    state: AccountSummaryState,
    onTransactionClick: (StatementTransaction) -> Unit,
    scrollToBannerAction: (Int) -> Unit,
    onBannerClick: (bannerId: String, action: ActionNotification) -> Unit,
    onDismissBannerNotification: (String) -> Unit,
    onCardArtClick: () -> Unit,
    onBalanceInfoClick: () -> Unit,
    onPayBannerButtonClick: () -> Unit,
    onShowMore: () -> Unit,
    onPullRefresh: () -> Unit,
    dismissError: () -> Unit,
    openCashback: () -> Unit,
    onInstalmentPlanClick: () -> Unit
) {
    // Route strings passed to navigate and popBackStack must match the ones registered here, or
    // navigation will not find a destination.
    NavHost(
        navController = navController,
        startDestination = ScreenRoute.AccountSummaryRoute.route,
        modifier = modifier
    ) {
        // No view model is created for this destination, so its data only changes when the caller
        // passes new state. Of its callbacks, only onPayInfoClick is wired here to navigate: it
        // pushes the pay breakdown route onto this host's back stack.
        composable(
            route = ScreenRoute.AccountSummaryRoute.route,
        ) {
            AccountSummaryScreen(
                state = state,
                onDismissBannerNotification = onDismissBannerNotification,
                scrollToBannerAction = scrollToBannerAction,
                onBannerClick = onBannerClick,
                onTransactionClick = onTransactionClick,
                onCardArtClick = onCardArtClick,
                onBalanceInfoClick = onBalanceInfoClick,
                onPayInfoClick = { navController.navigate(ScreenRoute.PayBreakdownScreenRoute.route) },
                onPayBannerButtonClick = onPayBannerButtonClick,
                onShowMore = onShowMore,
                onPullRefresh = onPullRefresh,
                dismissError = dismissError,
                openCashback = openCashback
            )
        }

        // The lambda `{ it }` offsets the slide by the screen's full height, so the screen enters
        // from the bottom and leaves downward.
        composable(
            route = ScreenRoute.BalanceBreakdownRoute.route,
            enterTransition = { slideInVertically { it } },
            exitTransition = { slideOutVertically { it } },
        ) {
            // hiltViewModel scopes the view model to this back stack entry. It lives while the
            // destination is on the stack and is cleared once it is popped.
            val balanceBreakdownViewModel = hiltViewModel<BalanceBreakdownViewModel>()
            // The default BalanceBreakdownState gives the first frame a value before the LiveData
            // emits. The delegate then recomposes the route on each new state.
            val balanceState by balanceBreakdownViewModel.state.observeAsState(BalanceBreakdownState())
            // Back pops everything above the summary route. Passing inclusive false keeps the
            // summary entry itself, and saveState false discards the popped entries' saved state.
            BalanceBreakdownRoute(
                state = balanceState,
                onLoadBalanceAndTransactions = balanceBreakdownViewModel::loadBalanceAndPendingTransactions,
                onBackButtonClick = {
                    navController.popBackStack(
                        ScreenRoute.AccountSummaryRoute.route,
                        false,
                        false
                    )
                }
            )
        }

        // Cashback follows the same pattern as balance breakdown: a slide-in from the bottom, its
        // own view model, and a default initial state.
        composable(
            route = ScreenRoute.CashbackRoute.route,
            enterTransition = { slideInVertically { it } },
            exitTransition = { slideOutVertically { it } },
        ) {
            val cashbackInterstitialViewModel = hiltViewModel<CashbackInterstitialViewModel>()
            val cashbackState by cashbackInterstitialViewModel.state.observeAsState(CashbackState())
            // Loading is passed as a method reference, so CashbackRoute decides when to fetch.
            // Closing pops back to the summary in the same way as the balance screen's back
            // button.
            CashbackRoute(
                state = cashbackState,
                fetchData = cashbackInterstitialViewModel::getCashbackData,
                onClose = {
                    navController.popBackStack(
                        ScreenRoute.AccountSummaryRoute.route,
                        false,
                        false
                    )
                },
                onFaqClick = cashbackInterstitialViewModel::openFaq
            )
        }

        // The pay breakdown destinations are registered by this extension on the same graph. It
        // receives the controller so it can navigate, and it forwards the caller's instalment plan
        // callback.
        payBreakdownSubGraph(
            navController = navController,
            onInstalmentPlanClick = onInstalmentPlanClick
        )

    }
}

/**
 * No controller is passed here, so the default rememberNavController is used. The preview shows
 * only the start destination, filled with previewAccountSummaryState and no-op callbacks.
 */
@Preview
@Composable
fun AccountSummaryCommonNormalPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryCommonNavHost(
            state = previewAccountSummaryState,
            onTransactionClick = {},
            scrollToBannerAction = {},
            onBannerClick = { _, _ -> },
            onDismissBannerNotification = {},
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
            dismissError = {},
            openCashback = {},
            onInstalmentPlanClick = {}
        )
    }
}
