/*
 * Opens MainTabsActivity with the Compose account summary switched on. Against a
 * CardServicesStandIn server, it checks that the balance, amount due, a banner and the balance
 * breakdown's total appear. The custom App serves both injection systems: androidInjector fills
 * the activity and fragment for dagger.android, while generatedComponent returns the object built
 * by hiltComponents for the Hilt entry points and the breakdown's view model. The repositories
 * behind the summary use real network clients pointed at the local server, which starts the first
 * time url is read. Each check first runs settle with a condition on the expected text.
 */
package uk.co.alviro.creditcard.ui.main

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import helpers.Bundler
import javax.inject.Provider
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.standInAccounts
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.creditcard.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.NotificationRepositoryImpl
import events.EventLogger
import helpers.DispatchersImpl
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import support.ApiErrorMapper
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownViewModel
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import org.junit.Rule
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragment
import uk.co.alviro.creditcard.accountsummary.AccountSummaryComposeFragmentEntryPoint
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.standin.CardServicesStandIn

/** The home shell with the Compose summary on starts on it, which shows the stand-in account's balance, amount due, banners and balance breakdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeShellTest.App::class)
class HomeShellTest {

    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        val standIn = CardServicesStandIn()
        /**
         * Reading url starts the server on a free port, once. The trailing slash lets the GraphQL
         * endpoint be formed as url plus graphql.
         */
        private val url by lazy { "http://127.0.0.1:${standIn.start(0)}/" }
        /**
         * All repositories share this one storage manager and the one database below.
         */
        private val storage by lazy { SecureStorageManager(this, fake()) }
        private val database by lazy { DatabaseImp(AppPreferences(this), ExternalStorage(this), storage) }
        private val accounts by lazy { standInAccounts(this, url, storage, database) }
        private val notifications by lazy {
            // Points the notification repository's ConnectionClient at the same base url as the
            // other repositories.
            NotificationRepositoryImpl(ConnectionClient(this, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(this, false)),
                ApiResponseMapper(), database, ApiErrorMapper(EventBus), fake(), EventLogger(storage, fake()), Logger(), DispatchersImpl())
        }
        private val transactions by lazy {
            val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
            TransactionsRepositoryImpl(ApiErrorMapper(EventBus), fake(), EventLogger(storage, fake()), Logger2(), DispatchersImpl(),
                object : GraphQLClientProvider {
                    override fun getClient() = graphQL
                    override fun configure(baseUrl: String, headers: Headers) = Unit
                })
        }

        /**
         * Builds a new AccountSummaryViewModelOld on each call. The use cases over accounts and
         * notifications reach the server through the repositories above, and the others wrap
         * objects from fake().
         */
        private fun summaryViewModel() = AccountSummaryViewModelOld(
            fake(), RefreshStatementsUseCase(fake()), StatementDatesUseCase(fake()), StatementDateInfoUseCase(fake()),
            GetStatementDetailsUseCase(fake()), RefreshAccountsUseCase(accounts), AppFlagUseCase(fake()), FetchSummaryUseCase(notifications),
            FetchByKeyUseCase(fake()), IsDirectDebitSetupUseCase(GetAccountFullDetailsUseCase(accounts)), LoadAccountListUseCase(accounts),
            fake(), fake(), ClearAccountsUseCase(accounts), BrandLogoMapper(uk.co.alviro.creditcard.app.BrandConfigImpl()),
            CanShowInstalmentsUseCase(GetAccountFullDetailsUseCase(accounts), fake()), Logger(), fake(), fake(), fake(), Bundler())

        /**
         * Returned by generatedComponent. It names the entry-point interfaces to implement and the
         * view models that Hilt-created stores can build, and its callback fills injected fields
         * for each target.
         */
        private val components = hiltComponents(MainInjector::class.java, AccountSummaryComposeFragmentEntryPoint::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java, viewModels = mapOf(
                // The Compose summary's nav host asks Hilt for the breakdown's view model in its route's own store.
                BalanceBreakdownViewModel::class.java to { BalanceBreakdownViewModel(RefreshStatementsUseCase(transactions), RefreshAccountsUseCase(accounts)) }
            )) { target ->
            when (target) {
                is MainTabsActivity -> {
                    // These are the shell's Hilt-injected fields, which androidInjector below
                    // leaves unset.
                    target.notificationManager = fake()
                    target.viewModelFactory2 = fake()
                }
                is AccountSummaryComposeFragment -> {
                    // Satisfies the ThemeProvider field by delegating NewDayThemeProvider to
                    // themeFor().
                    target.theme = object : ThemeProvider, NewDayThemeProvider by themeFor() {}
                    // Pre-seeds the fragment's ViewModelStore under the key that the default
                    // ViewModelProvider uses for a class: its prefix plus the canonical name. The
                    // fragment's lookup of AccountSummaryViewModelOld then finds this instance
                    // instead of creating one.
                    target.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                        AccountSummaryViewModelOld::class.java.canonicalName, summaryViewModel())
                }
            }
        }

        /**
         * Hilt reaches the components through this method.
         */
        override fun generatedComponent() = components

        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is MainTabsActivity -> target.apply {
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                    // Answers isAccountSummaryInComposeEnabled with true, which makes the shell
                    // open AccountSummaryComposeFragment, as the first assertion checks.
                    userPermissions = fake(mapOf("isAccountSummaryInComposeEnabled" to true))
                    // MainTabsViewModel shares the App's database instance.
                    viewModelFactory = MapViewModelFactory(mapOf(MainTabsViewModel::class.java to Provider<ViewModel> { MainTabsViewModel(fake(), database) }))
                }
                is AccountSummaryComposeFragment -> target.injectBaseMembers()
            }
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper on, so Compose's queued snapshot notices and frame reach it before Robolectric's reset. */
    @After
    fun stop() {
        (RuntimeEnvironment.getApplication() as App).standIn.stop()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun withTheComposeSummaryOnTheShellOpensOnItShowingTheBalanceAndAmountDue() {
        // setup takes the activity through create, start and resume, so its first fragment is
        // attached before the check.
        val shell = Robolectric.buildActivity(MainTabsActivity::class.java).setup().get()
        // single() also fails if more than one fragment is attached.
        assertTrue(shell.supportFragmentManager.fragments.single() is AccountSummaryComposeFragment)

        // Once the settle condition holds, the balance text must appear exactly once.
        settle { compose.onAllNodesWithText("£350.25").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("£350.25").fetchSemanticsNodes().size)
        // The amount due is matched as a substring, so it may sit inside a longer text.
        assertTrue(compose.onAllNodesWithText("£25.00", substring = true).fetchSemanticsNodes().isNotEmpty())
        // The banners are the list's third item, below the card art and the balance.
        settle {
            // Scrolls the first scrollable node to index 2 on each pass, since items off screen
            // may not be composed.
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(2)
            compose.onAllNodesWithText("Paperless statements").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(1, compose.onAllNodesWithText("Paperless statements").fetchSemanticsNodes().size)

        // The balance's info icon opens the breakdown, which adds the pending transactions to the balance.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(1)
        compose.onNodeWithContentDescription("Balance info").performClick()
        // The breakdown's view model comes from the Hilt viewModels map, so its figures come from
        // the transactions GraphQL client and the accounts repository.
        settle { compose.onAllNodesWithText("£377.00").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("£377.00").fetchSemanticsNodes().size)
    }
}
