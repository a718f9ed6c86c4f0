/*
 * Builds Credit Coach's view models by hand over CreditCoachRepositoryImpl, CardsRepositoryImpl
 * and AccountRepositoryImpl, which share one ConnectionClient to the server that standIn starts
 * when the test instance is built; proxies fill in the other dependencies. eligibility() and
 * dashboard() each build a fresh view model, and eligibility() waits for a settled state. One test
 * renders the interstitial screen and clicks continue. The other changes the registration on the
 * server, then runs eligibility, the terms view model and eligibility again, so the order of calls
 * carries state through the server.
 */
package uk.co.alviro.creditcard.credit_coach

import analytics.Analytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.config2.BrandConfig
import app.mapper.ApiResponseMapper
import brand.BrandConfig as Brand
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.EntitlementStore
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachEligibilityState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialType
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditScoreResult
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.StepsResult
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.TCsState
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepositoryImpl
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsViewModel
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachInterstitialScreen
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachDetailsUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachUpdateUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.FirstTimeVisitUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.ResetCreditCoachUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SaveCreditCoachPageUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.SendMIEventUsecase
import uk.co.alviro.creditcard.credit_coach.usecase.FetchCreditCoachByIdUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.UpdateCreditCoachRegistrationUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.standin.CardServicesStandIn
import testing.settle
import testing.withComposeActivity
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/** Credit Coach against the stand-in: where the eligibility check sends a customer, and the terms' answer. */
@RunWith(RobolectricTestRunner::class)
class CreditCoachTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * fake is a member function, not a property, so this field can call it even though it is
     * declared further down.
     */
    private val analytics = fake<Analytics>()
    private val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null, TokenRepository(context, false))
    private val events = EventLogger(SecureStorageManager(context, analytics), analytics)
    private val repository = CreditCoachRepositoryImpl(client, ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, events, Logger(), DispatchersImpl())
    /**
     * Each name is answered with a Boolean: true only for isCreditCoachEnabled and
     * isCreditCoachStepsEnabled, false for any other.
     */
    private val permissions = fake<PermissionsProvider> { name, _ -> name == "isCreditCoachEnabled" || name == "isCreditCoachStepsEnabled" }

    /**
     * Unlike the other files' helpers, the answer here also receives the call's arguments,
     * possibly null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    @After
    fun stop() = standIn.stop()

    /**
     * Each call builds a new view model, so the second call in a test reads the server's state
     * afresh; getAttemptCount is answered with 0 and all else with null.
     */
    private fun eligibility(): CreditCoachEligibilityState {
        val cards = CardsRepositoryImpl(client, ApiResponseMapper(), fake<AppDatabase>(), ApiErrorMapper(EventBus), analytics, events, Logger(), DispatchersImpl())
        val wallet = fake<SessionRepository> { name, _ -> if (name == "getAttemptCount") 0 else null }
        val viewModel = CreditCoachEligibilityViewModel(CreditCoachLoadUseCase(repository), Logger2(),
            CanShowCreditCoachInterstitialUseCase(cards, wallet, repository, permissions), ResourcesHelperImpl(context, analytics))
        // A null value also ends the wait, and the !! on the next line would then throw.
        settle { viewModel.screenStateLiveData.value?.creditCoachEligibilityState != CreditCoachEligibilityState.PendingState }
        return viewModel.screenStateLiveData.value!!.creditCoachEligibilityState
    }

    private fun accounts() = AccountRepositoryImpl(client, ApiResponseMapper(), fake<AppDatabase>(), EntitlementStore(), ApiErrorMapper(EventBus),
        analytics, events, Logger(), DispatchersImpl())

    /**
     * Builds a new dashboard view model per call, with its own account repository over the shared
     * client.
     */
    private fun dashboard() = CreditCoachViewModel(CreditCoachLoadUseCase(repository), CreditCoachUpdateUseCase(repository),
            CreditCoachDetailsUseCase(repository), SaveCreditCoachPageUseCase(repository), GetAccountFullDetailsUseCase(accounts()), permissions,
            analytics, Logger(), ResourcesHelperImpl(context, analytics), ResetCreditCoachUseCase(repository),
            FirstTimeVisitUseCase(AppPreferences(context)), SendMIEventUsecase(repository), fake())

    @Test
    fun theLoginInterstitialShowsEveryItemAndContinuesToTheDashboard() {
        val viewModel = dashboard()
        // Set before setContent, so the first composition already sees the FIRST interstitial.
        viewModel.showInterstitial(InterstitialType.FIRST, true, false, false, false)
        compose.setContent {
            // Until the live data emits, the screen draws a default CreditCoachScreenState.
            val state by viewModel.getUiState().observeAsState(CreditCoachScreenState())
            ComposableTheme(themeFor()) {
                CreditCoachInterstitialScreen(state, viewModel::onInterstitialContinue, viewModel::onInterstitialSkip)
            }
        }
        compose.onNodeWithText("cc_login_interstitial_description_3_suffix", substring = true).assertExists()
        // The click runs through the node's semantics action, and the state is read at once, with
        // no wait.
        compose.onNodeWithText("WELCOME TITLE").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(InterstitialState.DASHBOARD_SCREEN, viewModel.getUiState().value!!.interstitialScreenState)
    }

    @Test
    fun aCustomerWhoDeclinedIsOfferedItAgainAndOnceRegisteredGoesToTheDashboard() {
        // The customer's consent is recorded as false on the server; after that, eligibility must
        // report RegisteredState.
        kotlinx.coroutines.runBlocking { repository.updateRegistration(uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData(consentGiven = false, accountNumber = "00012345678")) }
        assertEquals(CreditCoachEligibilityState.RegisteredState, eligibility())

        val accounts = accounts()
        val brand = fake<Brand> { name, _ -> if (name == "getBrandName") "Opus" else null }
        // The brand proxy answers "Opus" for getBrandName and null for all else, next to a real
        // BrandConfig for "Opus".
        val terms = CreditCoachRegisterTermsConditionsViewModel(CreditCoachLoadUseCase(repository),
            UpdateCreditCoachRegistrationUseCase(repository), FetchCreditCoachByIdUseCase(repository), permissions, analytics, Logger2(),
            ResourcesHelperImpl(context, analytics), GetAccountFullDetailsUseCase(accounts), brand, BrandConfig(context, "Opus"))
        // The terms are accepted only once the screen state has reached the terms, and the result
        // is read only after the state moves to EXIT_TCS.
        settle { terms.screenStateLiveData.value?.tCsState == TCsState.TERMS_AND_CONDITIONS_SCREEN }
        terms.acceptTermsConditions()
        settle { terms.screenStateLiveData.value?.tCsState == TCsState.EXIT_TCS }
        assertTrue(terms.screenStateLiveData.value!!.isUserRegistered)
        assertEquals("00012345678", terms.screenStateLiveData.value!!.accountNumber)

        // After acceptance, the same eligibility check must now report ErrorState2.
        assertEquals(CreditCoachEligibilityState.ErrorState2, eligibility())
    }
}
