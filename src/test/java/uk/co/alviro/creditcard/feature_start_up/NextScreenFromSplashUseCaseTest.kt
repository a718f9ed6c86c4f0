/*
 * Builds a real AppState and NextScreenFromSplashUseCase afresh for each query. Proxies answer by
 * method name for the session, the first launch and maintenance, and an in-memory balance
 * repository can throw BrandClosedError. Each test sets the private flags and then calls next(),
 * which initialises AppState, marks it authenticated if asked and returns the use case's
 * NavigationEvent. One test can therefore walk through several cases in order.
 */
package uk.co.alviro.creditcard.feature_start_up

import accounts.model.MobileFeatures
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import app.navigation.NavigationEvent
import acquisitionstate.AcquisitionStateProviderImpl
import cardtype.GetAccountCardTypeUseCase
import kotlinx.coroutines.runBlocking
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permission.EntitlementStore
import permission.PermissionsProvider
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.repo.BalanceRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenInput
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase
import java.lang.reflect.Proxy

/** Which screen the splash hands over to, through the real AppState. */
@RunWith(RobolectricTestRunner::class)
class NextScreenFromSplashUseCaseTest {

    /** An interface whose answers are the given ones by method name, else false, zero or null. */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            when {
                // Listed answers win over every default, hashCode and equals included.
                method.name in answers -> answers[method.name]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                // Never equal, not even to itself.
                method.name == "equals" -> false
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                // Long results answer -1, not zero.
                method.returnType == Long::class.javaPrimitiveType -> -1L
                else -> null
            }
        } as T

    /**
     * These are read only when useCase() builds the objects, so a change affects the next call to
     * next() and not any earlier one.
     */
    private var session = false
    private var maintenance = false
    private var brandClosed = false
    private var firstLaunch = true

    private fun useCase(): Pair<AppState, NextScreenFromSplashUseCase> {
        val context = RuntimeEnvironment.getApplication()
        val prefs = fake<PreferencesStore>(mapOf("isFirstLaunch" to firstLaunch))
        val balance = object : BalanceRepository {
            override suspend fun fetchAccountBalance(): MobileFeatures {
                // A closed brand surfaces as this error from the one balance repository that both
                // UpdateServerTogglesUseCase and the use case receive.
                if (brandClosed) throw BrandClosedError()
                return MobileFeatures(MobileFeatureConfiguration(emptyList()))
            }
        }
        val brandConfig = BrandConfig(context, "Opus")
        // The same repository goes to AppState and to the use case, so both see one
        // hasValidSession answer.
        val authRepository = fake<uk.co.alviro.creditcard.core.repo.CardAccountRepository>(mapOf("hasValidSession" to session))
        val appState = AppState(
            FeatureFlagRepository(brandConfig, EntitlementStore(), FeatureToggles(context)),
            authRepository, prefs, fake(), fake(), fake(), Logger2(), AcquisitionStateProviderImpl(),
            AppFlagUseCase(prefs), uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase(prefs),
            UpdateServerTogglesUseCase(balance, brandConfig), LoadAccountListUseCase(fake()),
            GetAccountCardTypeUseCase(prefs), fake()
        )
        val permissions = fake<PermissionsProvider>(mapOf("isMaintenanceEnabled" to maintenance))
        return appState to NextScreenFromSplashUseCase(appState, brandConfig, permissions, fake(), authRepository, balance)
    }

    private fun next(deepLink: String? = null, signIn: Boolean = false): NavigationEvent = runBlocking {
        val (appState, useCase) = useCase()
        // Initialisation is awaited before the sign-in is marked and before the use case runs.
        appState.awaitInitialized()
        if (signIn) appState.markAuthenticated()
        useCase(NextScreenInput(deepLink, true))
    }

    /**
     * Throws ClassCastException when the event is a DeepLink.
     */
    private fun destination(event: NavigationEvent) = (event as NavigationEvent.Screen).destination

    @Test
    fun aNewDeviceGoesToSignInAndAReturningOneToThePasscode() {
        assertEquals(Destination.LOGIN_PSD2_ACTIVITY, destination(next()))
        session = true
        assertEquals(Destination.PASSCODE_ACTIVITY, destination(next()))
    }

    @Test
    fun maintenanceAndAClosedBrandComeBeforeTheAuthState() {
        maintenance = true
        // Maintenance wins over a signed-in user.
        assertEquals(Destination.MAINTENANCE_ACTIVITY, destination(next(signIn = true)))
        brandClosed = true
        // Maintenance is still on here, yet the closed brand wins, so closure is checked ahead of
        // maintenance.
        assertEquals(Destination.CLOSURE_ACTIVITY, destination(next(signIn = true)))
    }

    @Test
    fun aSignedInUserGoesToTheDeepLinkThenTheWelcomePortalOnFirstLaunchElseHome() {
        // A deep link comes back as a DeepLink event, not a screen, ahead of the first-launch
        // portal.
        assertEquals(NavigationEvent.DeepLink("app://pay"), next("app://pay", signIn = true))
        assertEquals(Destination.WELCOME_PORTAL_ACTIVITY, destination(next(signIn = true)))
        firstLaunch = false
        assertEquals(Destination.HOME_ACTIVITY, destination(next(signIn = true)))
    }
}
