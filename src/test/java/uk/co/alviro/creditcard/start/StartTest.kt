package uk.co.alviro.creditcard.start

import android.content.Intent
import android.provider.Settings
import org.junit.AfterClass
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.settle
import uk.co.alviro.creditcard.app.NewDayApp
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.standin.CardServicesStandIn

/**
 * The start: the manifest's Application (NewDayApp, injected by the real AppComponent) and its
 * launcher; on a new device the splash reads the features from the server stand-in and hands over
 * to sign-in. The other tests keep the plain Application (robolectric.properties); this one builds the one
 * the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewDayApp::class)
class StartTest {

    /** A fresh process has no sticky bus events; the other tests in this JVM may have left some (e.g. a log-out's auth state). */
    @Before
    fun clearStickyEvents() = BusEvent.values().forEach(EventBus::removeSticky)

    @Test
    fun `the program starts from its launcher and the splash hands over to sign-in`() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(NewDayApp::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ProgramStart.DEVICE_ID)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        settle { shadowOf(splash).nextStartedActivity?.also { next = it } != null }

        assertEquals(UnboundAuthenticationActivity::class.java.name, next?.component?.className)
    }

    companion object {
        private val standIn = CardServicesStandIn()

        /** Before the Application is built, so that its environment setting reads the stand-in's URL. */
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            standIn.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            standIn.stop()
        }
    }
}
