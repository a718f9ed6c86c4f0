/*
 * Runs three account summary view models against a CardServicesStandIn server.
 * BalanceBreakdownViewModel is checked through its state and uiModel. The cashback and
 * pay-breakdown Compose routes are checked by rendering them in the compose rule's activity.
 * Account data comes from standInAccounts, built with each test's own analytics, storage and event
 * logger. Each test polls until the data has loaded or an error shows, then asserts. stop idles
 * the main looper through a second of clock after the server stops.
 */
package uk.co.alviro.creditcard.accountsummary

import analytics.Analytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.statement.usecase.RefreshStatementsUseCase
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import testing.standInAccounts
import testing.withComposeActivity
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackState
import uk.co.alviro.creditcard.accountsummary.composables.cashback.CashbackRoute
import uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown.PayBreakdownRoute
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownState
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ApiErrorMapper
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn

/** The balance breakdown adds the pending transactions to the stand-in's current balance. */
@RunWith(RobolectricTestRunner::class)
class BalanceBreakdownTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The compose rule is not annotated itself; withComposeActivity chains it into rules.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    /**
     * Inside this class this fake hides testing.fake. Every call on the proxy returns null, so it
     * only fits interfaces whose used methods return objects or Unit. Calls written testing.fake()
     * use the shared helper.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Runs the main looper on, so Compose's queued snapshot notices and frame reach it before Robolectric's reset (see SpendDecisionTest). */
    @After
    fun stop() {
        standIn.stop()
        // idleFor moves the looper clock on a second and runs whatever falls due within it, not
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /**
     * storage fills standInAccounts' third parameter by position, so the default database is built
     * over that same storage.
     */
    private fun accounts(url: String, analytics: Analytics, storage: SecureStorageManager, eventLogger: EventLogger) =
        standInAccounts(context, url, storage, analytics = analytics, eventLogger = eventLogger)

    @Test
    fun pendingTransactionsAreAddedToTheCurrentBalance() {
        val url = "http://127.0.0.1:${standIn.start(0)}/"
        val analytics = fake<Analytics>()
        val storage = SecureStorageManager(context, analytics)
        val eventLogger = EventLogger(storage, analytics)
        // Transactions use GraphQL at the URL plus "graphql", while the accounts use the
        // ConnectionClient that standInAccounts builds.
        val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        val provider = object : GraphQLClientProvider {
            override fun getClient() = graphQL
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val transactions = TransactionsRepositoryImpl(ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(), DispatchersImpl(), provider)
        val accounts = accounts(url, analytics, storage, eventLogger)
        val viewModel = BalanceBreakdownViewModel(RefreshStatementsUseCase(transactions), RefreshAccountsUseCase(accounts))
        viewModel.state.observeForever {}

        viewModel.loadBalanceAndPendingTransactions()
        // A poll like settle's, with its own ten-second deadline. It also ends once an error
        // appears, so a failure shows in the error assert rather than as a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value?.isEverythingLoaded != true && viewModel.state.value?.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.state.value!!
        assertEquals(null, state.error)
        assertEquals("£350.25", state.currentBalance)
        // Worked through: 350.25 + 26.75 = 377.00, the total checked on both the state and
        // uiModel.
        assertEquals("£26.75", state.pendingTransactions)
        assertEquals("£377.00", state.totalBalance)
        assertEquals("£377.00", viewModel.uiModel.totalBalance)
    }

    @Test
    fun theCashbackScreenShowsTheAccountsCashback() {
        val analytics = fake<Analytics>()
        val storage = SecureStorageManager(context, analytics)
        val accounts = accounts("http://127.0.0.1:${standIn.start(0)}/", analytics, storage, EventLogger(storage, analytics))
        val viewModel = CashbackInterstitialViewModel(RefreshAccountsUseCase(accounts), Logger2(), fake(), fake())
        compose.setContent {
            // observeAsState holds the empty CashbackState until the view model posts, which is
            // what lets state!! pass on the first frame.
            val state by viewModel.state.observeAsState(CashbackState())
            CashbackRoute(state!!, viewModel::getCashbackData, onClose = {}, onFaqClick = {})
        }
        // Ends on either outcome, so the showError assert can tell a failure apart from a timeout.
        testing.settle { viewModel.state.value.let { it?.isEverythingLoaded == true || it?.showError == true } }
        assertEquals(false, viewModel.state.value!!.showError)
        compose.onNodeWithText("Earned since last statement").assertIsDisplayed()
        compose.onNodeWithText("£1.60").assertIsDisplayed()
    }

    @Test
    fun theCashbackScreenShowsTheErrorWhenTheAccountCannotBeReached() {
        val analytics = fake<Analytics>()
        val storage = SecureStorageManager(context, analytics)
        val accounts = accounts("http://127.0.0.1:${standIn.start(0)}/", analytics, storage, EventLogger(storage, analytics))
        // Stopped after the repository is built on its URL, so the view model's first request
        // cannot connect.
        standIn.stop()
        val viewModel = CashbackInterstitialViewModel(RefreshAccountsUseCase(accounts), Logger2(), fake(), fake())
        compose.setContent {
            val state by viewModel.state.observeAsState(CashbackState())
            CashbackRoute(state!!, viewModel::getCashbackData, onClose = {}, onFaqClick = {})
        }
        testing.settle { viewModel.state.value?.showError == true }
        // Lets Compose recompose with the error state before the title is looked up.
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(StringIds.SHOW_STATEMENT_ERROR_TITLE)).assertIsDisplayed()
    }

    @Test
    fun thePayBreakdownScreenShowsTheAmountDueAndTheBalance() {
        val analytics = fake<Analytics>()
        val storage = SecureStorageManager(context, analytics)
        val accounts = accounts("http://127.0.0.1:${standIn.start(0)}/", analytics, storage, EventLogger(storage, analytics))
        val viewModel = PayBreakdownInterstitialViewModel(FetchWelcomeUseCase(fake()), RefreshAccountsUseCase(accounts),
            GetMostRecentStatementBalanceUseCase(fake()), CanShowInstalmentsUseCase(GetAccountFullDetailsUseCase(accounts), testing.fake()),
            fake(), testing.fake(), fake())
        compose.setContent {
            val state by viewModel.uiState.observeAsState(PayBreakdownState())
            // Unlike the cashback route, this route is wrapped in ComposableTheme.
            ComposableTheme(themeFor()) {
                PayBreakdownRoute(state!!, viewModel::getAccountSummary, onClose = {}, onPayClick = {}, onSetUpDDClick = {},
                    onInstalmentPlanClick = {}, onCMPLearnMoreClick = {})
            }
        }
        testing.settle { viewModel.uiState.value.let { it?.isEverythingLoaded == true || it?.showError == true } }
        assertEquals(false, viewModel.uiState.value!!.showError)
        compose.onNodeWithText("£350.25").assertExists()
        // Two nodes show "£25.00", so the amount due appears twice on this screen.
        assertEquals(2, compose.onAllNodesWithText("£25.00").fetchSemanticsNodes().size)
    }
}
