/*
 * Tests NotificationPreferenceFragment in OrionServicingActivity in two ways, chosen by
 * alertsInCompose, which the App reads when it injects the shell. With the flag on, the shell is
 * expected to send the navigator to the alerts activity and add no preference fragment. With it
 * off, the fragment loads alerts from a CardServicesStandIn server through a real
 * AccountRepositoryImpl and saves a switched-on alert back. The companion's repository, flag,
 * opened list and recording navigator outlive a single test, so stop() resets the flag and the
 * list after each one.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import accounts.model.CacheAccountDetails
import android.app.Application
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import navigation.NavigationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import testing.standInAccounts
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingStateSwitcher
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.ui.base.OrionResultFragment
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.standin.CardServicesStandIn

/**
 * The alerts settings in the servicing shell: the screen shows the stand-in's alerts and a switched-on alert is saved there;
 * with alerts in Compose on, the shell opens the alerts activity instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationPreferenceTest.App::class)
class NotificationPreferenceTest {

    companion object {
        /**
         * Assigned in the saving test before the shell is built, because the fragment's ViewModel
         * is made from it at injection.
         */
        lateinit var accounts: AccountRepositoryImpl
        /**
         * Read when the shell is injected, so it must be set before buildActivity.
         */
        var alertsInCompose = false
        /**
         * Records destinations in call order. args is null for a call without arguments, so such a
         * navigateTo would record null.
         */
        val opened = mutableListOf<Any?>()
        /** The shell's navigator: records each destination it is asked to open. */
        val navigator = java.lang.reflect.Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { proxy, method, args ->
            if (method.name == "navigateTo") opened += args?.get(1)
            // A proxy that returns null from a method with a primitive return type throws.
            // hashCode therefore gets the proxy's identity hash, and each Boolean method gets
            // false; every other method returns null.
            if (method.name == "hashCode") System.identityHashCode(proxy) else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as AppNavigator
        val screens = object : NavigationFactory {
            // Only the alerts state gets the real fragment; every other state gets a blank
            // ServicingScreen.
            override fun fragmentFor(orionState: OrionState): Fragment =
                if (orionState == OrionState.PREFERENCE_NOTIFICATIONS) NotificationPreferenceFragment() else ServicingScreen()
            override fun createFragment(title: String, url: String, icon: Int?, menuActions: Map<String, String>) = Fragment()
            // The inverse mapping: only the alerts fragment maps back to a state.
            override fun stateOf(fragment: Fragment) = if (fragment is NotificationPreferenceFragment) OrionState.PREFERENCE_NOTIFICATIONS else null
        }
    }

    /** The screen below the alerts settings. */
    class ServicingScreen : uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment() {
        override fun shouldInject() = false
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, saved: android.os.Bundle?) =
            View(requireContext())
        override fun initViews() = Unit
    }

    /** Hands the shell and the screen the members the app's graph does, the screen's through its Hilt base. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * Every OrionResultFragment gets the base and result members.
         * NotificationPreferenceFragment also gets a ViewModel built on the current accounts,
         * stored under ViewModelProvider's default key so that the fragment's lookup returns it.
         */
        private val components = hiltComponents(NotificationPreferenceFragmentInjector::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            (target as? OrionResultFragment)?.apply {
                injectBaseMembers()
                stateSwitcher = ServicingStateSwitcher()
                bipStateRegister = OrionStateListener()
                orionStateProvider = screens
            }
            if (target is NotificationPreferenceFragment) {
                val model = NotificationPreferenceViewModel(GetMarketingPreferencesUseCase(accounts), SetMarketingPreferencesUseCase(accounts), fake())
                target.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + model.javaClass.canonicalName, model)
            }
        }

        override fun generatedComponent() = components

        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as OrionServicingActivity).apply {
                injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                notificationManager = fake(mapOf("getChannelId" to ""))
                orionFragmentNavigator = screens
                // The flag's value is copied into the map here, at injection, so changing
                // alertsInCompose later doesn't reach a shell that is already built.
                userPermissions = fake(mapOf("isAlertsNotificationsInComposeEnabled" to alertsInCompose))
                // The companion's recording proxy, so the test can see a hand-off to an activity.
                navigator = NotificationPreferenceTest.navigator
            }
        }
    }

    private val standIn = CardServicesStandIn()

    @After
    fun stop() {
        standIn.stop()
        // Without these resets, a flag or destination from one test would carry into the next.
        alertsInCompose = false
        opened.clear()
    }

    @Test
    fun withAlertsInComposeTheShellOpensTheAlertsActivityInstead() {
        // Set before the shell is built, since the injector reads it then.
        alertsInCompose = true
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        // No server is started and no accounts are set here: the shell is expected to hand off to
        // the navigator and not build the alerts fragment.
        ServicingStateSwitcher().switchToState(OrionState.PREFERENCE_NOTIFICATIONS, null, false, shell)

        assertEquals(listOf(AppNavigator.Destination.ALERTS_NOTIFICATIONS_ACTIVITY), opened)
        // No NotificationPreferenceFragment was added to the shell.
        assertEquals(null, shell.supportFragmentManager.fragments.firstOrNull { it is NotificationPreferenceFragment })
    }

    @Test
    fun theScreenShowsTheAlertsAndSavesASwitchedOnOne() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val account = CacheAccountDetails("12345678", "JOHN SMITH", "C-1", null, "opus", "opus", false, false, false, false, null, false)
        // The fake database gives the repository this cached account.
        accounts = standInAccounts(context, "http://127.0.0.1:${standIn.start(0)}/", database = fake(mapOf("getCacheAccountDetails" to account)))
        val shell = Robolectric.buildActivity(OrionServicingActivity::class.java).setup().get()
        ServicingStateSwitcher().switchToState(OrionState.PREFERENCE_NOTIFICATIONS, null, false, shell)

        // Finds the Switch in the bound row whose title equals the given string resource. It gives
        // null while the list or that row isn't bound yet.
        val switchOf = { title: Int ->
            shell.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text == shell.getString(title) }
                    ?.findViewById<Switch>(R.id.preferenceSwitch)
            }
        }
        // The spend-cap row appearing shows that the alerts have loaded.
        settle { switchOf(R.string.spend_cap_alerts_title) != null }
        assertEquals("the stand-in's purchase alerts are on", true, switchOf(R.string.purchase_alerts_title)?.isChecked)
        assertEquals(false, switchOf(R.string.spend_cap_alerts_title)?.isChecked)

        switchOf(R.string.spend_cap_alerts_title)!!.performClick()
        // Reads the preferences back from the server through a new use case, so the check is on
        // what was saved, not on the screen.
        val saved = { runBlocking { GetMarketingPreferencesUseCase(accounts)(Unit) }.marketingPreferences[Type.SPEND_CAP_ALERTS]?.enabled }
        // Waits until both the server and the switch show the alert on, so a switch flipped only
        // on screen doesn't pass.
        settle { saved() == true && switchOf(R.string.spend_cap_alerts_title)?.isChecked == true }
        assertEquals(true, saved())
        // The loading view must be hidden once the save has finished.
        assertEquals(View.GONE, shell.requireViewById<View>(R.id.loadingView).visibility)
    }
}
