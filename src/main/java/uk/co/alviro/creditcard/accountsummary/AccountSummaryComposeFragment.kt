package uk.co.alviro.creditcard.accountsummary

import accountsummary.samples.buildPayBannerText
import accountsummary.samples.pickBannerStyle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryState
import uk.co.alviro.creditcard.accountsummary.composables.BalanceInformationCard
import uk.co.alviro.creditcard.accountsummary.composables.recentTransactions
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/**
 * The account summary on the main tab, drawn in Compose over [AccountSummaryViewModelOld]'s state:
 * the balance card with the payment banner, then the recent transactions. (The full summary screen,
 * AccountSummaryCommonNavHost with its breakdowns, is still left out; see the README.)
 */
@AndroidEntryPoint
class AccountSummaryComposeFragment : AccountSummaryComposeFragmentBase() {

    lateinit var theme: ThemeProvider

    private val viewModel: AccountSummaryViewModelOld by viewModels()

    override fun shouldInject(): Boolean = false

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.getAccountSummaryState().observeAsState(AccountSummaryState())
                val context = LocalContext.current
                ComposableTheme(theme = theme) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item {
                            BalanceInformationCard(
                                state = state,
                                onBalanceClicked = { viewModel.trackPageClick("BalanceBreakdown", null) },
                                payBannerTitle = stringResource(pickBannerStyle(state.hasOverdueBalance, state.accountBalance.hasNoBalanceDue)),
                                payBannerSubtitle = buildPayBannerText(state.hasBanner, state.hidePaymentBanner, state.accountSummary, context),
                                onPayBannerButtonClick = {
                                    viewModel.trackPageClick("Pay", null)
                                    viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_PAY)
                                },
                                onPayBannerButtonInfoClick = { viewModel.openDirectDebit(requireContext()) },
                            )
                        }
                        recentTransactions(
                            transactions = state.recentTransactions,
                            showMoreAction = {
                                viewModel.trackPageClick("ShowMore", null)
                                viewModel.openDestination(requireActivity(), AppNavigator.Destination.TAB_TRANSACTIONS)
                            },
                            onTransactionClick = { viewModel.openTransactionDetail(requireContext(), it) },
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getAccountSummary(requireContext())
    }

    companion object {
        private const val EXTRA_OPENCASHBACK = "openCashback"
        private const val EXTRA_IS_OPENING_FROM_LOG_IN = "is_opening_from_log_in"

        /** The same arguments as the view-based summary's. */
        fun newInstance(openCashback: Boolean, isOpeningFromLogIn: Boolean): AccountSummaryComposeFragment =
            AccountSummaryComposeFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_OPENCASHBACK, openCashback)
                    putBoolean(EXTRA_IS_OPENING_FROM_LOG_IN, isOpeningFromLogIn)
                }
            }
    }
}
