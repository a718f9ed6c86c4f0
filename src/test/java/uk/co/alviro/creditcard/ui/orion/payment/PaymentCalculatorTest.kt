/*
 * Hosts PaymentCalculatorFragment in OrionServicingActivity against a CardServicesStandIn HTTP
 * server, started on localhost before each test and stopped after it. start builds the
 * AccountRepositoryImpl that the calculator's use cases read. The App's Hilt lambda then builds
 * PaymentCalculatorViewModel on that repository and puts it in the fragment's ViewModelStore, so
 * the fragment uses that instance. The test moves the SeekBar and waits for the shown amount and
 * interest to reach the expected figures.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.app.Application
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import logging.Logger2
import navigation.NavigationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.EntitlementStore
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import testing.standInAccounts
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingStateSwitcher
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment
import uk.co.alviro.creditcard.core.utils.DateProviderImpl
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.standin.CardServicesStandIn

/**
 * The payment calculator in the servicing shell, over the stand-in's account (balance £350.25,
 * statement £310.40 unpaid, minimum £25, APR 34.9%): the slider's position gives the amount and
 * the interest it leaves, and snaps onto the statement's amount near its marker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentCalculatorTest.App::class)
class PaymentCalculatorTest {

    companion object {
        /**
         * Set in start() before any shell is built. The injection lambda reads it, so an injection
         * that ran before start would find it uninitialised.
         */
        lateinit var accounts: AccountRepositoryImpl
        /**
         * Every state maps to a plain Fragment and no fragment maps back to a state. The test adds
         * the calculator itself instead of navigating to it.
         */
        val screens = object : NavigationFactory {
            override fun fragmentFor(orionState: OrionState): Fragment = Fragment()
            override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
            override fun stateOf(fragment: Fragment): OrionState? = null
        }
    }

    /** Hands the shell and the calculator the members the app's graph does, the calculator's through its Hilt base. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * Only PaymentCalculatorFragment gets members; other targets pass through untouched.
         */
        private val components = hiltComponents(PaymentCalculatorInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            if (target is PaymentCalculatorFragment) {
                (target as OrionResultFragment).apply {
                    injectBaseMembers()
                    stateSwitcher = ServicingStateSwitcher()
                    bipStateRegister = OrionStateListener()
                    orionStateProvider = screens
                }
                target.navigator = fake()
                target.permissionsProvider = fake()
                val flags = FeatureFlagRepository(BrandConfig(this, "Opus"), EntitlementStore(), FeatureToggles(this))
                // One DateProviderImpl is shared by the ViewModel and DirectDebitCycleUseCase, so
                // both work from the same dates.
                val dates = DateProviderImpl()
                val model = PaymentCalculatorViewModel(GetRepaymentInfoUseCase(), CalculateInterestUseCase(), GetAccountSummaryUseCase(accounts),
                    GetAccountFullDetailsUseCase(accounts), flags, fake(), Logger2(), dates, DirectDebitCycleUseCase(dates))
                // The key is the one ViewModelProvider builds for a class with no explicit key.
                // The fragment's default lookup therefore returns this instance and does not
                // create a new one.
                target.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + model.javaClass.canonicalName, model)
            }
        }

        override fun generatedComponent() = components

        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as OrionServicingActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                notificationManager = fake(mapOf("getChannelId" to ""))
                orionFragmentNavigator = screens
            }
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server
     * object.
     */
    private val standIn = CardServicesStandIn()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The value start returns is used as the port in the repository's base URL.
        accounts = standInAccounts(context, "http://127.0.0.1:${standIn.start(0)}/")
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theSliderGivesTheAmountAndTheInterestItLeaves() {
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        // commitNow attaches the calculator at once to the content view, without going through the
        // state switcher.
        shell.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentCalculatorFragment()).commitNow()
        val text = { id: Int -> shell.requireViewById<TextView>(id).text.toString() }
        // The amount stays empty until the account has loaded from the server.
        settle { text(R.id.selectedAmount).isNotEmpty() }
        assertEquals("the minimum is chosen first", "£25.00", text(R.id.selectedAmount))

        val slider = shell.requireViewById<PaymentSliderView>(R.id.paymentSlider)
        val seekBar = shell.requireViewById<SeekBar>(R.id.seekBar)
        slider.currentlyDragging = true
        seekBar.progress = 50
        // The message calls 50 halfway between the two markers: (25 + 310.40) / 2 = £167.70. The
        // expected interest matches (350.25 − 167.70) × 34.9% / 12 ≈ £5.31.
        settle { text(R.id.selectedAmount) == "£167.70" }
        assertEquals("halfway between the minimum's marker and the statement's", "£167.70", text(R.id.selectedAmount))
        assertEquals(shell.getString(R.string.payment_calculator_interest, "£5.31"), text(R.id.interest))

        seekBar.progress = 92
        // At 92 the thumb is near the statement's marker, so £310.40 is expected. The interest
        // matches (350.25 − 310.40) × 34.9% / 12 ≈ £1.16.
        settle { text(R.id.selectedAmount) == "£310.40" }
        assertEquals("near the statement's marker the amount snaps onto the statement", "£310.40", text(R.id.selectedAmount))
        assertEquals(shell.getString(R.string.payment_calculator_interest, "£1.16"), text(R.id.interest))
    }
}
