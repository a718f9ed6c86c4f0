/*
 * Exercises EventLogActivity with a custom Application acting as the Dagger injector. The activity
 * receives the App's own EventLogger, FeatureToggles and FeatureFlagRepository, so the test can
 * log events before the screen opens and inspect the same objects afterwards. The App also injects
 * EnvironmentFragment with its own view model factory. The test logs two local-only events, checks
 * that the list shows both, clears it, then flips the Callsign switch and reads the toggle back
 * through both the toggles and the flags.
 */
package uk.co.alviro.creditcard.ui.event_logs

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.Switch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.config2.BrandConfig
import app.config2.FeatureFlagRepository
import app.config2.FeatureToggles
import app.environment.EnvironmentFragment
import app.environment.EnvironmentViewModel
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import events.EventLogger
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.EntitlementStore
import testing.fake
import testing.injectBaseMembers
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.utils.AppConfigProvider

/** The debug event log: it lists what the app logged, Clear empties it, and its Callsign switch sets the toggle the flags read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventLogTest.App::class)
class EventLogTest {

    class App : Application(), HasAndroidInjector {
        /**
         * These are lazy, so they are built on first use after Robolectric has created the App,
         * and the test and the injected activity share each single instance.
         */
        val eventLogger by lazy { EventLogger(SecureStorageManager(this, fake()), fake()) }
        val toggles by lazy { FeatureToggles(this) }
        /**
         * Built over the same toggles instance, which the final isCallsignEnabled assertion relies
         * on.
         */
        val flags by lazy { FeatureFlagRepository(BrandConfig(this, "Opus"), EntitlementStore(), toggles) }

        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is EventLogActivity -> target.apply {
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                    // Gives buildType the value debug for the activity's build-config lookup.
                    buildConfigInfoProvider = fake(mapOf("buildType" to "debug"))
                    userPermissions = flags
                    eventLogger = this@App.eventLogger
                    featureToggles = toggles
                }
                is EnvironmentFragment -> target.apply {
                    injectBaseMembers()
                    viewModelFactory = MapViewModelFactory(mapOf(EnvironmentViewModel::class.java to Provider<ViewModel> {
                        // Builds a fresh EnvironmentViewModel on each request, over this App's
                        // config and brand.
                        EnvironmentViewModel(AppConfigProvider(this@App), BrandConfig(this@App, "Opus"), fake())
                    }))
                }
            }
        }
    }

    @Test
    fun theLogListsTheEventsClearEmptiesItAndTheCallsignSwitchSetsItsToggle() {
        val app = RuntimeEnvironment.getApplication() as App
        // Both events must be logged before buildActivity, so the list has two items when the
        // screen opens.
        app.eventLogger.log("login", "signed in", localOnly = true)
        app.eventLogger.log("payment", "paid 10.00", localOnly = true)

        val screen = Robolectric.buildActivity(EventLogActivity::class.java).setup().get()
        // Idles the main looper so posted list updates land before the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.cfg_event_log_recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)

        // Clear must empty both the adapter and the logger's own events list.
        screen.findViewById<Button>(R.id.cfg_btn_clear)!!.performClick()
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(app.eventLogger.events.isEmpty())

        screen.findViewById<Button>(R.id.cfg_btn_settings)!!.performClick()
        // Setting isChecked fires the switch's change listener synchronously, so the toggle
        // prod_is_callsign_enabled is already set when the next line reads it.
        screen.findViewById<Switch>(R.id.callsign)!!.isChecked = true
        assertEquals(true, app.toggles.getToggle("prod_is_callsign_enabled"))
        assertTrue(app.flags.isCallsignEnabled())
    }
}
