/*
 * Builds AccountSummaryViewModelOld by hand over real repositories, all pointed at one
 * CardServicesStandIn server on a local port. Accounts and notifications go through
 * ConnectionClient, transactions through GraphQL, and statements through GraphQL and BFF REST.
 * Each test triggers getAccountSummary, polls the state LiveData with settle, then asserts on the
 * value it holds. The first test checks the formatted amounts, the due date and the order of the
 * transactions. The second starts with the server stopped so the first load fails, then restarts
 * it on the same port and checks that a refresh fills in the transactions.
 */
package uk.co.alviro.creditcard.accountsummary

import analytics.Analytics
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import uk.co.alviro.creditcard.app.BrandConfigImpl
import app.mapper.ApiResponseMapper
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import eventbus.EventBus
import events.EventLogger
import helpers.Bundler
import helpers.DispatchersImpl
import logging.Logger
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.EntitlementStore
import permission.PermissionsProvider
import support.ApiErrorMapper
import testing.fake
import testing.settle
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.bff_rest.BFFRestConnectionClient
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NotificationRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn

/** The account summary: balance, amount due and recent transactions, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountSummaryTest {

    /**
     * Each test starts this server itself, and stop shuts it down after every test.
     */
    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        standIn.stop()
        // Runs any tasks still queued on the main looper once the server is down.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSummaryShowsTheBalanceTheAmountDueAndTheRecentTransactions() {
        // The port that start returns goes into the URL. The trailing slash lets "graphql" and the
        // relative endpoint paths join straight onto it.
        val url = "http://127.0.0.1:${standIn.start(0)}/"
        val analytics = fake<Analytics>()
        // One SecureStorageManager is shared by the event logger and the database, as in
        // summaryViewModel.
        val storage = SecureStorageManager(context, analytics)
        val eventLogger = EventLogger(storage, analytics)
        val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), storage)
        val client = ConnectionClient(context, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(context, false))
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), database, EntitlementStore(), ApiErrorMapper(EventBus),
            analytics, eventLogger, Logger(), DispatchersImpl())
        val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        // Always returns the one client and ignores configure, so the repositories cannot move
        // GraphQL calls off the local server's "graphql" URL.
        val provider = object : GraphQLClientProvider {
            override fun getClient() = graphQL
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val transactions = TransactionsRepositoryImpl(ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(), DispatchersImpl(), provider)
        val statements = StatementsRepositoryImpl(ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(),
            DispatchersImpl(), provider, fake<PermissionsProvider>(), BFFRestConnectionClient(url, context, "Opus", "1.0", 1, "Opus", client, null))
        val notifications = NotificationRepositoryImpl(client, ApiResponseMapper(), database, ApiErrorMapper(EventBus), analytics, eventLogger,
            Logger(), DispatchersImpl())
        // The same permissions object goes both to the view model and to
        // CanShowInstalmentsUseCase.
        val permissions = fake<PermissionsProvider>(mapOf("isUnstatementedTransactionsEnabled" to true))
        // One GetAccountFullDetailsUseCase backs both the direct debit use case and the
        // instalments use case.
        val fullDetails = GetAccountFullDetailsUseCase(accounts)
        val viewModel = AccountSummaryViewModelOld(ResourcesHelperImpl(context, analytics), RefreshStatementsUseCase(transactions),
            StatementDatesUseCase(statements), StatementDateInfoUseCase(transactions), GetStatementDetailsUseCase(statements),
            RefreshAccountsUseCase(accounts), AppFlagUseCase(fake()), FetchSummaryUseCase(notifications), FetchByKeyUseCase(notifications),
            IsDirectDebitSetupUseCase(fullDetails), LoadAccountListUseCase(accounts), permissions, analytics, ClearAccountsUseCase(accounts),
            BrandLogoMapper(BrandConfigImpl()), CanShowInstalmentsUseCase(fullDetails, permissions), Logger(), fake(), fake(),
            fake(), Bundler())
        // The empty observer keeps the state LiveData active for the whole test, so its value
        // stays current while the test reads it.
        viewModel.getAccountSummaryState().observeForever {}

        viewModel.getAccountSummary(context)
        // Waits for the transactions, the last part the test reads. If the deadline passes first,
        // the !! or the asserts below fail instead of hanging.
        settle { viewModel.getAccountSummaryState().value?.transactionsList?.isNotEmpty() == true }

        val state = viewModel.getAccountSummaryState().value!!
        assertEquals(null, state.error)
        // The amounts arrive already formatted, with the pound sign and two decimals.
        assertEquals("£350.25", state.accountBalance.currentBalance)
        assertEquals("£849.75", state.accountBalance.availableToSpend)
        assertEquals("£25.00", state.accountSummary.amountDue)
        assertEquals("22 December 2026", state.accountSummary.dueDate)
        // Pending transactions come first, under their own header.
        assertEquals("Pending", state.transactionsList.keys.first())
        // flatten joins the groups in key order, so this checks the titles across all groups as
        // one sequence.
        assertEquals(listOf("Bookshop", "INTEREST", "Coffee House"), state.transactionsList.values.flatten().map { it.title })
    }

    @Test
    fun aPullRefreshAfterAFailedOpenShowsTheRecentTransactions() {
        // Takes a port and stops the server at once, so the first load fails against a closed
        // port.
        val port = standIn.start(0)
        standIn.stop()
        val viewModel = summaryViewModel("http://127.0.0.1:$port/")
        viewModel.getAccountSummaryState().observeForever {}
        viewModel.getAccountSummary(context)
        // Waits for both the error flag and the end of the running load, so the refresh below is
        // not sent while the failing request is still in flight.
        settle { viewModel.getAccountSummaryState().value?.hasError == true && !viewModel.isGettingAccountSummary() }

        // The connection comes back and the customer pulls to refresh.
        standIn.start(port)
        viewModel.getAccountSummary(context, refresh = true)
        // Reads the state afresh on each call. The !! relies on the failed load having already set
        // a state.
        val titles = { viewModel.getAccountSummaryState().value!!.transactionsList.values.flatten().map { it.title } }
        settle { titles().isNotEmpty() }

        assertEquals(listOf("Bookshop", "INTEREST", "Coffee House"), titles())
    }

    /**
     * Builds the same graph as the first test for the given URL. It returns the view model without
     * observing it or starting a load.
     */
    private fun summaryViewModel(url: String): AccountSummaryViewModelOld {
        val analytics = fake<Analytics>()
        val storage = SecureStorageManager(context, analytics)
        val eventLogger = EventLogger(storage, analytics)
        val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), storage)
        val client = ConnectionClient(context, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(context, false))
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), database, EntitlementStore(), ApiErrorMapper(EventBus),
            analytics, eventLogger, Logger(), DispatchersImpl())
        val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        val provider = object : GraphQLClientProvider {
            override fun getClient() = graphQL
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val transactions = TransactionsRepositoryImpl(ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(), DispatchersImpl(), provider)
        val statements = StatementsRepositoryImpl(ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(),
            DispatchersImpl(), provider, fake<PermissionsProvider>(), BFFRestConnectionClient(url, context, "Opus", "1.0", 1, "Opus", client, null))
        val notifications = NotificationRepositoryImpl(client, ApiResponseMapper(), database, ApiErrorMapper(EventBus), analytics, eventLogger,
            Logger(), DispatchersImpl())
        val permissions = fake<PermissionsProvider>(mapOf("isUnstatementedTransactionsEnabled" to true))
        val fullDetails = GetAccountFullDetailsUseCase(accounts)
        return AccountSummaryViewModelOld(ResourcesHelperImpl(context, analytics), RefreshStatementsUseCase(transactions),
            StatementDatesUseCase(statements), StatementDateInfoUseCase(transactions), GetStatementDetailsUseCase(statements),
            RefreshAccountsUseCase(accounts), AppFlagUseCase(fake()), FetchSummaryUseCase(notifications), FetchByKeyUseCase(notifications),
            IsDirectDebitSetupUseCase(fullDetails), LoadAccountListUseCase(accounts), permissions, analytics, ClearAccountsUseCase(accounts),
            BrandLogoMapper(BrandConfigImpl()), CanShowInstalmentsUseCase(fullDetails, permissions), Logger(), fake(), fake(),
            fake(), Bundler())
    }
}
