/*
 * Runs WelcomePortalActivity under Robolectric with a test Application whose injector fills the
 * activity's members and hands it a view-model factory built over REST repositories that talk to a
 * CardServicesStandIn server. The activity rule launches the activity; injection starts the server
 * and builds the clients, and each view model the factory makes is kept in App.viewModel. This
 * lets tests both drive it and read its state. Tests wait with settle for text or state before
 * asserting, and the server is stopped after each test.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import android.app.Application
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mapper.ApiResponseMapper
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import javax.inject.Provider
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.EntitlementStore
import support.ApiErrorMapper
import testing.fake
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PreferenceRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_welcome_portal.data.repository.WelcomePortalRepositoryImpl
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SaveWidgetUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.standin.CardServicesStandIn
import usecase.GetStatementDeliveryUseCase

/** The welcome portal's checklist for a new customer, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WelcomePortalTest.App::class)
class WelcomePortalTest {

    /** Hands the portal its members and a view model over the stand-in, as the app's graph does. */
    class App : Application(), HasAndroidInjector {
        /**
         * Lives on the Application so both the injector and the test can reach it; it is started
         * during injection and stopped from stop().
         */
        val standIn = CardServicesStandIn()
        /**
         * Replaced each time the factory builds a view model, so after a second activity is
         * created it holds the newest one.
         */
        var viewModel: WelcomePortalViewModel? = null

        /**
         * Any target other than WelcomePortalActivity is left uninjected.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target !is WelcomePortalActivity) return@AndroidInjector
            // Passes the authenticated state and two LiveData objects, keyed by method name, to
            // injectBaseMembers.
            target.injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>(),
                "getChatState" to MutableLiveData<ChatProvider.ChatState2>()))
            target.theme = themeFor()
            // Each injection calls start(0) and points the connection client at the port it
            // returns.
            val client = ConnectionClient(this, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null, TokenRepository(this, false))
            val events = EventLogger(SecureStorageManager(this, fake()), fake())
            val errors = ApiErrorMapper(EventBus)
            // The four repositories share one client, one error mapper and one event logger.
            val welcome = WelcomePortalRepositoryImpl(client, ApiResponseMapper(), errors, fake(), events, Logger(), DispatchersImpl())
            val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake(), EntitlementStore(), errors, fake(), events, Logger(), DispatchersImpl())
            val cards = CardsRepositoryImpl(client, ApiResponseMapper(), fake(), errors, fake(), events, Logger(), DispatchersImpl())
            val preferences = PreferenceRepositoryImpl(client, ApiResponseMapper(), errors, fake(), events, Logger(), DispatchersImpl())
            // The factory knows only WelcomePortalViewModel; its provider builds a new view model
            // on every call and records it.
            target.viewModelFactory = MapViewModelFactory(mapOf(WelcomePortalViewModel::class.java to Provider<ViewModel> {
                WelcomePortalViewModel(fake(), FetchWelcomeUseCase(welcome), RefreshAccountsUseCase(accounts), GetStatementDeliveryUseCase(preferences),
                    UpdateWelcomeStatusUseCase(welcome), SaveWidgetUseCase(welcome), LoadCardsUseCase(cards), Logger2(),
                    CanShowAddToGooglePayButtonUseCase(fake(), MyCardRepositoryImpl(fake(), BrandLogoMapper(fake()))), fake(), fake(), SyncRepositoryUseCase(fake()), fake(), fake(),
                    fake(mapOf("isFeatureTwo" to true))).also { viewModel = it }
            }))
        }
    }

    /**
     * Launches WelcomePortalActivity before each test, which triggers the injection above.
     */
    @get:Rule
    val compose = createAndroidComposeRule<WelcomePortalActivity>()

    /**
     * Reached through the activity, so it is only valid once the rule has launched it.
     */
    private val app get() = compose.activity.application as App

    @After
    fun stop() = app.standIn.stop()

    /**
     * hasText by default matches the whole text, case-sensitively.
     */
    private fun showsText(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewCustomerVerifiesTheirDetailsThenTicksOffTheDirectDebitStep() {
        settle { showsText("VERIFY") }
        compose.onNodeWithText("Hello John").assertExists()
        // Verifying moves the portal from its greeting to the checklist that the next lines check.
        compose.onNodeWithText("VERIFY").performClick()
        settle { showsText("Direct debit title") }
        compose.onNodeWithText("E statements title").assertExists()
        compose.onNodeWithText("Direct debit pending").assertExists()

        // Calling the view model directly means the tick that follows comes from its state alone.
        app.viewModel!!.onDirectDebitCompleted() // the direct debit screen came back with a plan set up
        settle { showsText("Direct debit done") }
        compose.onNodeWithText("Direct debit done").assertExists()
    }

    @Test
    fun aPortalRestoredAfterTheProcessEndedLoadsItsStageAgain() {
        settle { showsText("VERIFY") }
        // A saved state with a new view model, as Android restores the screen in a new process.
        Robolectric.buildActivity(WelcomePortalActivity::class.java).create(Bundle()).start().resume()
        // Waits on the new view model, because the stage has to be loaded again, not carried over.
        settle { app.viewModel!!.getStageLive().value != null }
        assertNotNull(app.viewModel!!.getStageLive().value)
    }
}
