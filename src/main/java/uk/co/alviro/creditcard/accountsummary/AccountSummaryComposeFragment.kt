/*
 * Hosts the summary in a ComposeView. The view model's LiveData state is observed and themed, then
 * handed to the nav host. Each host callback records a page click through the view model where one
 * is tracked, then either navigates inside the host or asks the view model to open a tab or
 * screen. onCreateView only sets the content, so loading starts in onViewCreated; pull-to-refresh
 * loads again with refresh set.
 */
package uk.co.alviro.creditcard.accountsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryCommonNavHost
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/**
 * The account summary on the main tab, drawn in Compose: [AccountSummaryCommonNavHost] over
 * [AccountSummaryViewModelOld]'s state, its taps handled as the view-based summary handles them,
 * with the balance, pay and cashback breakdowns as the host's destinations.
 */
@AndroidEntryPoint
class AccountSummaryComposeFragment : AccountSummaryComposeFragmentBase() {

    @Inject
    lateinit var theme: ThemeProvider

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * and the recompositions that read it.
     */
    private val viewModel: AccountSummaryViewModelOld by viewModels()

    /**
     * Answers false to the base class's hook; this fragment's field is filled by Hilt.
     */
    override fun shouldInject(): Boolean = false

    /**
     * Left empty because every view is built in Compose inside onCreateView.
     */
    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached, matching how fragment views are torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Missing arguments or a missing key both give false, so the summary then opens
            // without the cashback flag.
            val openCashback = arguments?.getBoolean(EXTRA_OPENCASHBACK) ?: false
            setContent {
                // Until the LiveData emits, the default AccountSummaryState is used, whose
                // isLoading is true, so the first frame shows loading.
                val state by viewModel.getAccountSummaryState().observeAsState(AccountSummaryState())
                // Remembered so the host's back stack survives recomposition; it is not kept
                // across view recreation.
                val navController = rememberNavController()
                ComposableTheme(theme = theme) {
                    // The openCashback argument overrides whatever isCashbackPending the view
                    // model set, on every recomposition.
                    AccountSummaryCommonNavHost(
                        navController = navController,
                        state = state.copy(isCashbackPending = openCashback),
                        onTransactionClick = { viewModel.openTransactionDetail(requireContext(), it) },
                        scrollToBannerAction = viewModel::trackBannerViewed,
                        onBannerClick = { bannerId, action ->
                            viewModel.trackPageClick("clicked", bannerId)
                            viewModel.handleBannerAction(requireContext(), action)
                        },
                        onDismissBannerNotification = { bannerId ->
                            viewModel.trackPageClick("closed", bannerId)
                            viewModel.dismissBanner(bannerId)
                        },
                        onCardArtClick = { viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_CARD) },
                        onBalanceInfoClick = {
                            viewModel.trackPageClick("BalanceBreakdown", null)
                            navController.navigate(ScreenRoute.BalanceBreakdownRoute.route)
                        },
                        onPayBannerButtonClick = {
                            viewModel.trackPageClick("Pay", null)
                            if (viewModel.isFirstCycleState() || viewModel.getIsScrolled()) {
                                // In the first cycle, or once getIsScrolled() is true, the pay
                                // breakdown opens inside this host.
                                navController.navigate(ScreenRoute.PayBreakdownScreenRoute.route)
                            } else {
                                // Otherwise the Pay tab opens; either way "Pay" has already been
                                // tracked.
                                viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_PAY)
                            }
                        },
                        onShowMore = {
                            viewModel.trackPageClick("ShowMore", null)
                            viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_TRANSACTIONS)
                        },
                        onPullRefresh = { viewModel.getAccountSummary(requireContext(), refresh = true) },
                        dismissError = viewModel::dismissError,
                        openCashback = { navController.navigate(ScreenRoute.CashbackRoute.route) },
                        onInstalmentPlanClick = { viewModel.openInstalmentPlan(requireContext()) },
                    )
                }
            }
        }

    /**
     * Runs after onCreateView has returned the ComposeView, so the state observer is already set
     * up when loading begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads without refresh each time the view is created, which includes coming back to the
        // fragment from the back stack.
        viewModel.getAccountSummary(requireContext())
    }

    companion object {
        private const val EXTRA_OPENCASHBACK = "openCashback"
        private const val EXTRA_IS_OPENING_FROM_LOG_IN = "is_opening_from_log_in"

        /** The same arguments as the view-based summary's. */
        fun newInstance(openCashback: Boolean, isOpeningFromLogIn: Boolean): AccountSummaryComposeFragment =
            AccountSummaryComposeFragment().also {
                // Both flags go into the arguments bundle so they survive fragment recreation;
                // onCreateView reads openCashback back.
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_OPENCASHBACK, openCashback)
                    putBoolean(EXTRA_IS_OPENING_FROM_LOG_IN, isOpeningFromLogIn)
                }
            }
    }
}
