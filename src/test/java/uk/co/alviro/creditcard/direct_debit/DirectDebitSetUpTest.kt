package uk.co.alviro.creditcard.direct_debit

import analytics.Analytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.EntitlementStore
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.app.BrandConfigImpl
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.direct_debit.navigation.DirectDebitNavHost
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitViewModel
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn
import usecase.AccountDetailsUseCase
import usecase.SetUpDirectDebitUseCase
import usecase.ValidateDirectDebitUseCase
import testing.settle
import testing.withComposeActivity
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/** Setting up a direct debit against the stand-in, over GraphQL: the account holder is shown, the type is chosen on the set-up screen, the bank details pass and the set-up succeeds. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitSetUpTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds a java.lang.reflect.Proxy of interface T. Each method with a primitive boolean return
     * type answers true, and every other method answers null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        } as T

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @After
    fun stop() = standIn.stop()

    @Test
    fun aStatementBalanceDirectDebitIsSetUp() {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val graph = GraphQLClient(ClientConfiguration("http://127.0.0.1:$port/graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        val analytics = fake<Analytics>()
        val errors = ApiErrorMapper(EventBus)
        val events = EventLogger(SecureStorageManager(context, analytics), analytics)
        val permissions = fake<PermissionsProvider>()
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake<AppDatabase>(), EntitlementStore(), errors, analytics,
            events, Logger(), DispatchersImpl())
        // The provider object always hands back the same graph client and ignores configure, so
        // the repository keeps the GraphQL address set above.
        val repository = DirectDebitRepositoryImpl(client, errors, analytics, events, Logger(), DispatchersImpl(),
            object : GraphQLClientProvider {
                override fun getClient() = graph
                override fun configure(baseUrl: String, headers: Headers) = Unit
            }, permissions, accounts)
        val viewModel = DirectDebitViewModel(AccountDetailsUseCase(repository), SetUpDirectDebitUseCase(repository),
            ValidateDirectDebitUseCase(repository), BrandConfigImpl(), analytics, Logger(), ResourcesHelperImpl(context, analytics), permissions)
        // The !! throws if the LiveData holds no value yet, so each read of state() expects the
        // view model to have posted a state.
        val state = { viewModel.screenState.value!! }

        // The view model loads the account holder on creation. The wait ends on either the name or
        // the failure flag, so a failed load is reported by the next assertion instead of leaving
        // the wait to run on.
        settle { state().customerName.isNotEmpty() || state().hasInitialisationFailed }
        assertFalse(state().hasInitialisationFailed)
        assertEquals("John Smith", state().customerName)

        compose.setContent {
            // observeAsState gives the nav host an empty DirectDebitScreenState until the LiveData
            // first emits.
            val screenState by viewModel.screenState.observeAsState(DirectDebitScreenState())
            ComposableTheme(themeFor()) { DirectDebitNavHost(screenState, viewModel = viewModel, onExitSuccess = {}, onExitCancelled = {}) }
        }
        // The option is found by the text of its string resource, so this step follows that
        // resource's copy.
        compose.onNodeWithText(context.getString(R.string.dd_statement_option_title)).performClick()
        // waitForIdle lets the click's state update reach ddType before it is read.
        compose.waitForIdle()
        assertEquals(DirectDebitScreenState.DDType.Statement, state().ddType)
        viewModel.updateSortCode("12-34-56")
        viewModel.updateAccountNumber("12345678")
        viewModel.validateAccount()
        // Validation ends either validated or with the error dialogue. Waiting on both means a
        // refusal fails the assertion below.
        settle { state().isValidated || state().isErrorDialogueShowing }
        assertTrue(state().isValidated)

        viewModel.onConfirmClicked()
        // Waits until a response is set and the pending flag has cleared, so the assertions read
        // the settled state.
        settle { state().setUpDirectDebitResponse != null && !state().isRequestPending }
        // Both success values of DDSetUpResponseData are accepted, within or outwith the payment
        // cycle.
        assertTrue(state().setUpDirectDebitResponse in setOf(DDSetUpResponseData.successWithinPaymentCycle, DDSetUpResponseData.successOutwithPaymentCycle))
        assertFalse(state().isErrorDialogueShowing)
    }
}
