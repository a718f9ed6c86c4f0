/*
 * Exercises the transactions feature on Robolectric against a CardServicesStandIn server:
 * repository calls travel over a real OkHttp GraphQL client to a local port, the list screen is
 * driven through its view model and Compose, and the dispute screen is checked for the navigation
 * it asks for. A test that needs the network first calls repository(), which starts the server and
 * records its URL before the lazy GraphQL provider first reads it. The provider and event logger
 * are then built once per test instance. Interfaces the tests do not exercise come from fake(), a
 * reflective proxy. After each test the server stops and the main looper is idled.
 */
package uk.co.alviro.creditcard.feature_transactions

import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import app.mapper.ApiResponseMapper
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import permission.PermissionsProvider
import permission.RemoteConfig
import android.os.Bundle
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.creditcard.feature_transactions.model.TransactionDetailsModelUI
import uk.co.alviro.creditcard.feature_transactions.ui.screens.dispute.TransactionDisputeScreen
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionDisputeViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import testing.withComposeActivity
import uk.co.alviro.bff_rest.BFFRestConnectionClient
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.ui.screens.list.TransactionListScreen
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel
import uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import statement.StatementItems
import support.ApiErrorMapper
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn

/** The transactions tab's lists: those not yet on a statement, then one statement's, from the stand-in's GraphQL. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    /**
     * One server per test instance, started only by repository() and stopped in stop().
     */
    private val standIn = CardServicesStandIn()
    /**
     * Not a rule by itself: it takes effect through the chain built from it below.
     */
    private val compose = createComposeRule()

    /**
     * The chain from withComposeActivity is the only JUnit rule here, so the compose rule runs
     * inside it.
     */
    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    /**
     * Implements interface T with a dynamic proxy whose every method returns false if its return
     * type is primitive boolean, and null otherwise. Calling a method that returns another
     * primitive, such as Int, would make the proxy throw NullPointerException.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /** Runs the main looper on, so Compose's queued snapshot notices and frame reach it before Robolectric's reset (see SpendDecisionTest). */
    @After
    fun stop() {
        standIn.stop()
        // idleFor advances the paused main looper's clock by one second and runs every task that
        // falls due within it, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Runs the call on the main dispatcher, as the screens do, idling the main looper until it ends. */
    private fun <T> await(call: suspend () -> T): T {
        // Null means the call is still running; runCatching keeps a thrown exception so it is
        // rethrown on the test thread rather than lost in the coroutine.
        var result: Result<T>? = null
        // Dispatchers.Main posts to the main looper, which under Robolectric only runs queued work
        // when idled, hence the loop below; the scope is never cancelled.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { call() } }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep between idles lets the HTTP client's own threads answer before the looper
            // is idled again.
            Thread.sleep(20)
        }
        // If the 10-second deadline passes with no result, result!! throws NullPointerException,
        // so a hung call fails the test instead of spinning forever.
        return result!!.getOrThrow()
    }

    private val analytics = fake<Analytics>()
    /**
     * Set by repository(); reading provider before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    /**
     * Lazy so the URL is read at first use, after repository() has set it; a later change to url
     * would not reach the client already built.
     */
    private val provider by lazy {
        // The trailing slash that repository() puts on url makes this the server's graphql path.
        val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        object : GraphQLClientProvider {
            override fun getClient() = graphQL
            // Ignoring configure keeps the client fixed on the local server whatever base URL or
            // headers the code under test supplies.
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
    }
    /**
     * Lazy because it needs the application context, which Robolectric provides once the test is
     * running.
     */
    private val eventLogger by lazy { EventLogger(SecureStorageManager(ApplicationProvider.getApplicationContext(), analytics), analytics) }

    private fun repository(): TransactionsRepositoryImpl {
        // The value start(0) returns is used as the port, and the URL is built from it.
        url = "http://127.0.0.1:${standIn.start(0)}/"
        return TransactionsRepositoryImpl(ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(), DispatchersImpl(), provider)
    }

    @Test
    fun recentTransactionsAndAStatementsTransactionsAreListedNewestFirst() {
        val repository = repository()

        // Invoking the use case with Unit returns the transactions not yet on a statement, in the
        // order asserted below.
        val recent = await { RefreshStatementsUseCase(repository)(Unit) }
        assertEquals(listOf("BOOKSHOP", "INTEREST", "COFFEE HOUSE"), recent.map { it.description })
        assertEquals(listOf(TransactionCategory.PENDING, TransactionCategory.FEE, TransactionCategory.TRANSACTION), recent.map { it.category })
        // The enriched merchant data comes back with the first, pending transaction.
        assertEquals("Bookshop", recent[0].enrichedTransaction?.merchant?.name)
        assertEquals("Leeds", recent[0].enrichedTransaction?.merchant?.address?.description)

        // Identifies one statement by its id and its start and end dates.
        val statement = StatementDateInfo(StatementDate("S2026-11", "2026-10-29", "2026-11-28"))
        val billed = await { StatementDateInfoUseCase(repository)(statement) }
        // Doubles in a list are compared with equals, so the amounts must match exactly.
        assertEquals(listOf(89.90, -40.0, 54.20), billed.map { it.amount })
        // One date header before each transaction row, as the list shows them.
        assertEquals(listOf(0, 1, 0, 1, 0, 1), StatementItems.groupByDate(billed).map { it.type })
    }

    @Test
    fun theTransactionsTabListsTheTransactionsAndARowOpensItsDetail() {
        // Called first so that url is set before the statements repository and REST clients below
        // are built from it.
        val repository = repository()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Shares the GraphQL provider with the transactions repository, and adds a REST client
        // chain at the same base URL.
        val statements = StatementsRepositoryImpl(ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(),
            DispatchersImpl(), provider, fake<PermissionsProvider>(), BFFRestConnectionClient(url, context, "Opus", "1.0", 1, "Opus",
                ConnectionClient(context, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(context, false)), null))
        val viewModel = TransactionsListComposeViewModel(ResourcesHelperImpl(context, analytics), RefreshStatementsUseCase(repository),
            StatementDateInfoUseCase(repository), GetStatementDetailsUseCase(statements), StatementDatesUseCase(statements),
            FetchEngagementUseCase(fake()), fake(), Logger2(), analytics, fake<PermissionsProvider>())
        compose.setContent { TransactionListScreen(viewModel) }
        // The row shows the merchant's name, Bookshop, rather than the raw BOOKSHOP description;
        // text matching is case-sensitive, so this waits for the enriched row.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bookshop").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("£39.85").assertIsDisplayed()
        // A fee with no merchant shows its raw description.
        compose.onNodeWithText("INTEREST").assertIsDisplayed()

        compose.onNodeWithText("Bookshop").performClick()
        // Robolectric records activities started from the application context; nextStartedActivity
        // takes the next one, and would return null if the click had started none.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(TransactionsActivity::class.java.name, started.component!!.className)
        // The tapped row's transaction travels as a Serializable extra under this key.
        assertEquals("BOOKSHOP", (started.getSerializableExtra("arg_statement_transaction_detail") as StatementTransaction).description)
    }

    /**
     * No server is started: the dispute URL is built from remote config and the transaction alone.
     */
    @Test
    fun raisingADisputeOpensTheDisputePageForTheTransaction() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val opened = mutableListOf<Pair<Any?, Bundle?>>()
        // Records the second and third arguments of every navigateTo call, the destination and its
        // bundle, and returns null for every other method.
        val navigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, m, args ->
            if (m.name == "navigateTo") opened += args!![1] to args[2] as Bundle?
            null
        } as AppNavigator
        // Supplies a fixed base URL for getBaseUrl and null for everything else.
        val remoteConfig = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, m, _ ->
            if (m.name == "getBaseUrl") "https://cards.example" else null
        } as RemoteConfig
        val viewModel = TransactionDisputeViewModel(analytics, ResourcesHelperImpl(context, analytics), remoteConfig, navigator)
        // A settled transaction with a category, description, amount, timestamp, a second date and
        // the reference R123.
        val transaction = StatementTransaction(Transaction(TransactionCategory.TRANSACTION, "COFFEE HOUSE", 4.35, "2026-12-02T10:15:00",
            "2026-12-03", "R123", null, null, null))
        compose.setContent {
            // Only the raise-dispute callback is wired, to the view model, so only it can reach
            // the navigator.
            TransactionDisputeScreen(TransactionDetailsModelUI(transaction), onBack = {}, onOpenFaq = {},
                onRaiseDisputeClick = { viewModel.onRaiseDisputeClick(context, it) })
        }
        compose.onNodeWithText("Raise a dispute").performClick()
        // Waits up to five seconds for the navigator to be called.
        compose.waitUntil(5_000) { opened.isNotEmpty() }

        // single() also fails if the click navigated more than once.
        assertEquals(AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY, opened.single().first)
        val url = opened.single().second!!.getString("url")!!
        // The URL joins the configured base URL, the dispute reasons path and the transaction's
        // reference, timestamp and amount as query parameters, with the timestamp's colons left
        // unencoded.
        assertEquals("https://cards.example/dispute/steps/reasons?ref=R123&date=2026-12-02T10:15:00&value=4.35", url)
        // The web view is asked to require authentication.
        assertEquals(true, opened.single().second!!.getBoolean("EXTRA_REQUIRES_AUTH"))
    }
}
