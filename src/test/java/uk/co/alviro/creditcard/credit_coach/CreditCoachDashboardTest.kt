/*
 * Runs CreditCoachEntryActivity under App, a custom Application that plays the dependency graph's
 * part. When the activity asks to be injected, App sets its base members, theme and remote config,
 * registers the customer on the server that standIn starts, and installs a view-model factory
 * whose only entry builds CreditCoachViewModel from real use cases over CreditCoachRepositoryImpl
 * and AccountRepositoryImpl. The compose rule launches the activity, so all of this happens during
 * its creation. The test then polls with settle until the next step's text appears, switches to
 * the dashboard tab and polls for the score's content description.
 */
package uk.co.alviro.creditcard.credit_coach

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mapper.ApiResponseMapper
import app.viewmodel.MapViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import javax.inject.Provider
import logging.Logger
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
import chat.ChatProvider
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.standin.CardServicesStandIn

/** The Credit Coach dashboard, opened for a registered customer against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CreditCoachDashboardTest.App::class)
class CreditCoachDashboardTest {

    /** Hands the dashboard its members and a view model over the stand-in, as the app's graph does. */
    class App : Application(), HasAndroidInjector {
        val standIn = CardServicesStandIn()
        /**
         * Lazy, so the server starts only when the client is first needed; the repository and the
         * injector's account repository share this one client and its port.
         */
        private val client by lazy {
            ConnectionClient(this, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null, TokenRepository(this, false))
        }
        /**
         * One repository serves both the registration call and every view model the factory
         * builds.
         */
        val repository by lazy {
            val events = EventLogger(SecureStorageManager(this, fake()), fake())
            CreditCoachRepositoryImpl(client, ApiResponseMapper(), ApiErrorMapper(EventBus), fake(), events, Logger(), DispatchersImpl())
        }

        /**
         * Every target other than CreditCoachEntryActivity is left untouched.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target !is CreditCoachEntryActivity) return@AndroidInjector
            // The activity is marked authenticated, and its chat getters are answered with live
            // data by method name.
            target.injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>(),
                "getChatState" to MutableLiveData<ChatProvider.ChatState2>()))
            // An anonymous AppThemeProvider that hands NewDayThemeProvider's members to
            // themeFor().
            target.theme = object : AppThemeProvider, NewDayThemeProvider by themeFor() {}
            target.remoteConfig = fake()
            // Blocks injection until the call returns, so the dashboard's first load already sees
            // the registration.
            kotlinx.coroutines.runBlocking { repository.fetchCreditCoachById("00012345678") } // registers the customer
            val events = EventLogger(SecureStorageManager(this, fake()), fake())
            // The account repository is given a proxy in place of a database and shares the client
            // with the Credit Coach repository.
            val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake(), EntitlementStore(), ApiErrorMapper(EventBus), fake(), events,
                Logger(), DispatchersImpl())
            // isCreditCoachStepsEnabled is answered true through the map.
            val permissions = fake<permission.PermissionsProvider>(mapOf("isCreditCoachStepsEnabled" to true))
            // CreditCoachViewModel is the only class mapped; its Provider builds the view model,
            // with all its use cases, when the factory asks for one.
            target.viewModelFactory = MapViewModelFactory(mapOf(CreditCoachViewModel::class.java to Provider<ViewModel> {
                CreditCoachViewModel(CreditCoachLoadUseCase(repository), CreditCoachUpdateUseCase(repository), CreditCoachDetailsUseCase(repository),
                    SaveCreditCoachPageUseCase(repository), GetAccountFullDetailsUseCase(accounts), permissions, fake(), Logger(),
                    ResourcesHelperImpl(this, fake()), ResetCreditCoachUseCase(repository), FirstTimeVisitUseCase(AppPreferences(this)),
                    SendMIEventUsecase(repository), fake())
            }))
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<CreditCoachEntryActivity>()

    private val app get() = compose.activity.application as App

    @After
    fun stop() = app.standIn.stop()

    @Test
    fun aRegisteredCustomerSeesTheirNextStepThenTheirScoreOnTheDashboardTab() {
        // The data arrives asynchronously, so settle polls until the node exists before the
        // assertions run.
        settle { compose.onAllNodes(androidx.compose.ui.test.hasText("Make your next payment")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Make your next payment").assertExists()
        compose.onNodeWithText("Find out more").assertExists()

        compose.onNodeWithText("Dashboard").performClick()
        // The description is matched as a substring because the score's description can contain
        // more than these words.
        settle { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("642 out of 710", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("642 out of 710", substring = true).assertExists()
    }
}
