/*
 * Drives the card screen inside the servicing activity under Robolectric, with the screen's view
 * model wired to a local card-services server. The nested App class is the test's application, and
 * it has two hooks. Its Android injector fills in the activity's members. Its Hilt component hook
 * fills in the fragment's members and puts a ready-built view model into the fragment's
 * ViewModelStore. Both hooks reach the running test through App.test, so the test method must set
 * it before the activity is built. The server is stopped after each test.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import accounts.model.CacheAccountDetails
import accounts.model.EnvDetails
import acquisitionstate.AcquisitionStateProviderImpl
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import cardtype.GetAccountCardTypeUseCase
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import helpers.DispatchersImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger2
import navigation.NavigationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.EntitlementStore
import support.FingerprintCipherManager
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import testing.standInAccounts
import uk.co.alviro.auth.PdfStrings
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingStateSwitcher
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.utils.formatCardNumber
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase
import uk.co.alviro.standin.CardServicesStandIn

/** The card screen in the servicing shell: the card's details come from the server stand-in, and a tap shows its CVV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewCardTest.App::class)
class ViewCardTest {

    /**
     * Started inside viewModel with port 0, so the system picks a free port and start returns its
     * number for the base URL; stop releases it after each test.
     */
    private val standIn = CardServicesStandIn()

    /**
     * The activity's fragment navigator and the fragment's state provider share this object. Any
     * state builds a ViewCardFragment, a ViewCardFragment maps back to VIEW_CARD, and any other
     * fragment maps to null.
     */
    val screens = object : NavigationFactory {
        override fun fragmentFor(orionState: OrionState): Fragment = ViewCardFragment()
        override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
        override fun stateOf(fragment: Fragment) = if (fragment is ViewCardFragment) OrionState.VIEW_CARD else null
    }

    /** The view model as the app's graph makes it, over the account repository that talks to the stand-in. */
    private fun viewModel(context: Application): ViewCardViewModel {
        // The account record returned whenever the database's getCacheAccountDetails is called, so
        // the account repository has an account to ask the server about.
        val account = CacheAccountDetails("12345678", "JOHN SMITH", "C-1", null, "opus", "opus", false, false, false, false, null, false)
        // The repository built here, over the server just started, is the source of the card
        // details the test later asserts.
        val accounts = standInAccounts(context, "http://127.0.0.1:${standIn.start(0)}/", database = fake(mapOf("getCacheAccountDetails" to account)))
        val brand = BrandConfig(context, "Opus")
        val prefs = fake<PreferencesStore>()
        // Arguments are positional. The two AppFlagUseCase types come from different packages, so
        // the second is written with its full name; both share the one prefs object.
        val appState = AppState(
            FeatureFlagRepository(brand, EntitlementStore(), FeatureToggles(context)), fake(), prefs, fake(), fake(), fake(),
            Logger2(), AcquisitionStateProviderImpl(), AppFlagUseCase(prefs), uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase(prefs),
            UpdateServerTogglesUseCase(fake(), brand), LoadAccountListUseCase(fake()), GetAccountCardTypeUseCase(prefs), fake()
        )
        // getUpdatesFlow returns a shared flow that nothing in the test emits into. The same
        // object also goes to SyncRepositoryUseCase, so both see one session repository.
        val wallet = fake<uk.co.alviro.creditcard.core.repo.SessionRepository>(mapOf("getUpdatesFlow" to MutableSharedFlow<Unit>()))
        return ViewCardViewModel(
            GetAccountSummaryUseCase(accounts), LoadAccountsUseCase(accounts), fake(), wallet, SyncRepositoryUseCase(wallet), fake(), appState,
            ResetAppAndEnableTogglesUseCase(prefs, fake()), ResetAppAndDisableTogglesUseCase(prefs, fake()), PdfStrings, fake(),
            DispatchersImpl(), fake(), Logger2(), fake()
        )
    }

    /** Hands the shell and the screen the members the app's graph does, the screen's through its Hilt base. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * Set by the test method before the activity is built. Both hooks read it during
         * injection, and reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var test: ViewCardTest

        /**
         * Answers Hilt's generated-component lookups for the fragment's entry points. The lambda
         * runs for each injection target, but only a ViewCardFragment gets members.
         */
        private val components = hiltComponents(ViewCardInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            (target as? ViewCardFragment)?.apply {
                injectBaseMembers()
                // getEnvDetails reports Env.MOCK, with every other field an empty string.
                remoteConfig = fake(mapOf("getEnvDetails" to EnvDetails(Env.MOCK, "", "", "", "", "", "", "", "", "", "", "")))
                stateSwitcher = ServicingStateSwitcher()
                bipStateRegister = OrionStateListener()
                orionStateProvider = test.screens
                navigator = fake()
                userPermissions = fake()
                biometricComponent = FingerprintCipherManager(Logger2(), fake(), this@App)
                val model = test.viewModel(this@App)
                // The key copies ViewModelProvider's default key, its prefix plus the class's
                // canonical name. The fragment's default lookup for ViewCardViewModel then finds
                // this instance instead of creating one. Any other key would miss it.
                viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + model.javaClass.canonicalName, model)
            }
        }

        /**
         * Hilt's lookup of the application's generated component returns the object built above.
         */
        override fun generatedComponent() = components

        /**
         * Meant for the servicing activity only: the unchecked cast throws ClassCastException for
         * any other target.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as OrionServicingActivity).apply {
                // Marks the session as authenticated and answers getChatStateLiveData with an
                // empty LiveData.
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                notificationManager = fake(mapOf("getChannelId" to ""))
                // The same navigation object the fragment receives, so the activity builds and
                // recognises the card screen the same way.
                orionFragmentNavigator = test.screens
            }
        }
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theCardsDetailsComeFromTheServerAndATapShowsItsCvv() {
        // Must come first, because building the activity triggers injection, which reads test.
        ApplicationProvider.getApplicationContext<App>().test = this
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        // Switching to VIEW_CARD makes screens.fragmentFor supply the ViewCardFragment, whose
        // injection builds the view model over the server.
        ServicingStateSwitcher().switchToState(OrionState.VIEW_CARD, null, false, shell)

        // Looked up afresh on each call, and it yields an empty string until the view exists and
        // holds text.
        val number = { shell.findViewById<TextView>(R.id.cardNumber)?.text?.toString().orEmpty() }
        settle { number().isNotEmpty() }
        // The expected value goes through formatCardNumber, so the assertion does not hard-code
        // the grouping that function produces.
        assertEquals("4000123412341234".formatCardNumber(), number())

        // The CVV view becomes shown only after the tap, hence the wait before its text is read.
        shell.requireViewById<View>(R.id.button).performClick()
        val cvv = shell.requireViewById<TextView>(R.id.cvvValue)
        settle { cvv.isShown }
        assertEquals("321", cvv.text.toString())
    }
}
