/*
 * Runs the spending-cap summary and adjustment fragments in OrionServicingActivity against a
 * CardServicesStandIn server started before each test. openTheSummaryOnACapOf300 first stores a
 * soft cap of 300 on the server, then switches a fresh shell to SPENDING_CAP and waits for the
 * amount to show. From there the tests check the shown amount, save an adjusted cap and read it
 * back, or stop the server and try to disable the cap. The App's Hilt lambda builds each screen's
 * ViewModel on the current repository and keeps the summary's in summaryModel, so a test can read
 * its LiveData.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap

import accounts.model.CacheAccountDetails
import accounts.model.CapConfig
import android.app.Application
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import navigation.NavigationFactory
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.standInAccounts
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingStateSwitcher
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendCapAdjustDialog
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentComponent
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentInjector
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryInjector
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel
import uk.co.alviro.standin.CardServicesStandIn

/** The spending-cap screens in the servicing shell: the summary shows the stand-in's cap, the adjustment saves a new one, a failed disable keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SpendingCapTest.App::class)
class SpendingCapTest {

    companion object {
        /**
         * Replaced in start() before each test; the injection lambda reads it when a fragment is
         * created.
         */
        lateinit var accounts: AccountRepositoryImpl
        /**
         * Reassigned each time a summary fragment is injected, so it holds the latest summary's
         * ViewModel.
         */
        lateinit var summaryModel: SpendingCapSummaryViewModel
        /**
         * Starts the server and builds a repository on its port, with a fake database whose
         * getCacheAccountDetails gives account.
         */
        fun accounts(standIn: CardServicesStandIn): AccountRepositoryImpl {
            val context = ApplicationProvider.getApplicationContext<Application>()
            return standInAccounts(context, "http://127.0.0.1:${standIn.start(0)}/", database = fake(mapOf("getCacheAccountDetails" to account)))
        }
        val account = CacheAccountDetails("12345678", "JOHN SMITH", "C-1", null, "opus", "opus", false, false, false, false, null, false)
        val screens = object : NavigationFactory {
            // SPENDING_CAP and ADJUST_SPENDING_CAP get the real fragments; every other state gets
            // a blank ServicingScreen.
            override fun fragmentFor(orionState: OrionState): Fragment =
                when (orionState) {
                    OrionState.SPENDING_CAP -> SpendingCapSummaryFragment()
                    OrionState.ADJUST_SPENDING_CAP -> SpendingCapAdjustmentFragment()
                    else -> ServicingScreen()
                }
            override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
            // The inverse mapping; a ServicingScreen or any other fragment gives null.
            override fun stateOf(fragment: Fragment) = when (fragment) {
                is SpendingCapSummaryFragment -> OrionState.SPENDING_CAP
                is SpendingCapAdjustmentFragment -> OrionState.ADJUST_SPENDING_CAP
                else -> null
            }
        }
    }

    /** The screen below the spending cap. */
    class ServicingScreen : uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment() {
        override fun shouldInject() = false
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, saved: android.os.Bundle?) =
            android.view.View(requireContext())
        override fun initViews() = Unit
    }

    /** Hands the shell and the screen the members the app's graph does, the screen's through its Hilt base. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * Any OrionResultFragment gets the shared base and result members first.
         */
        private val components = hiltComponents(SpendingCapSummaryInjector::class.java, SpendingCapAdjustmentInjector::class.java,
            SpendingCapAdjustmentComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            (target as? OrionResultFragment)?.apply {
                injectBaseMembers()
                stateSwitcher = ServicingStateSwitcher()
                bipStateRegister = OrionStateListener()
                orionStateProvider = screens
            }
            // Only the two spending-cap fragments get a ViewModel. The summary's is also saved to
            // summaryModel, and every other target gets null here and nothing is stored.
            val model = when (target) {
                is SpendingCapSummaryFragment ->
                    SpendingCapSummaryViewModel(GetSpendCapUseCase(accounts), SetSpendCapUseCase(accounts), GetAccountSummaryUseCase(accounts))
                        .also { summaryModel = it }
                is SpendingCapAdjustmentFragment -> SpendingCapAdjustmentViewModel(SetSpendCapUseCase(accounts), GetMarketingPreferencesUseCase(accounts))
                else -> null
            }
            // Stored under ViewModelProvider's default key for the class, so the fragment's
            // default lookup returns this instance.
            if (model != null) (target as Fragment).viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + model.javaClass.canonicalName, model)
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

    private val standIn = CardServicesStandIn()

    @Before
    fun start() {
        accounts = accounts(standIn)
    }

    @After
    fun stop() = standIn.stop()

    /** The stand-in holds a soft cap of 300; the shell opens the spending-cap summary and waits until it shows the amount. */
    private fun openTheSummaryOnACapOf300(): OrionServicingActivity {
        // Written through the use case before the shell exists, so the summary's first load sees a
        // soft cap of 300.
        runBlocking { SetSpendCapUseCase(accounts)(CapConfig(enabled = true, level = 300f, typeOfCap = "soft")) }
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        ServicingStateSwitcher().switchToState(OrionState.SPENDING_CAP, null, false, shell)
        // The summary counts as open once the amount text is shown.
        settle { shell.findViewById<TextView>(R.id.capAmountText)?.isShown == true }
        return shell
    }

    @Test
    fun theScreenShowsTheCapTheServerHolds() {
        val shell = openTheSummaryOnACapOf300()

        // The expected text formats the level 300f as "300".
        assertEquals(shell.getString(R.string.cap_amount_format, "300"), shell.requireViewById<TextView>(R.id.capAmountText).text.toString())
    }

    @Test
    fun anAdjustedCapIsSavedAndTheAlertsAreOffered() {
        val shell = openTheSummaryOnACapOf300()

        // Opens the adjustment screen. Waiting for the field to read "300" confirms it starts from
        // the current cap.
        shell.requireViewById<android.view.View>(R.id.capActionButton).performClick()
        settle { shell.findViewById<android.widget.EditText>(R.id.spendingCapEditText)?.text?.toString() == "300" }
        shell.requireViewById<android.widget.EditText>(R.id.spendingCapEditText).setText("250")
        shell.requireViewById<android.view.View>(R.id.confirmButton).performClick()
        // Advances the main looper's clock by 500 ms, so work that the confirmation posts with a
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Reads the level back from the server, not from the screen.
        val saved = { runBlocking { GetSpendCapUseCase(accounts)(true) }.level }
        settle { shell.supportFragmentManager.findFragmentByTag(SpendCapAdjustDialog.TAG) != null }
        assertEquals(250f, saved())
        // The message ties the dialog to the spend-cap alerts being off; the adjustment ViewModel
        // is given GetMarketingPreferencesUseCase for that.
        assertEquals("the spend-cap alerts are off, so the screen offers them", true,
            shell.supportFragmentManager.findFragmentByTag(SpendCapAdjustDialog.TAG) != null)
    }

    @Test
    fun aDisableThatTheServerNeverSavedLeavesTheCapOn() {
        val shell = openTheSummaryOnACapOf300()

        // With the server stopped, the disable request has nowhere to be saved.
        standIn.stop()
        shell.requireViewById<android.view.View>(R.id.disableCapButton).performClick()

        // Waits until the summary ViewModel publishes an error, then checks that its cap is still
        // enabled.
        settle { summaryModel.error.value != null }
        assertEquals(true, summaryModel.spendCap.value!!.isEnabled)
    }
}
