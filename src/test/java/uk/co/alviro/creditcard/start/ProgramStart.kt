package uk.co.alviro.creditcard.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.alviro.creditcard.app.NewDayApp
import uk.co.alviro.standin.CardServicesStandIn

/**
 * The start command (README, "Starting the program"): `mvn -B -o -q test -Dtest=ProgramStart`.
 * Starts the server stand-in on a free local port (its URL becomes the app's environment setting),
 * lets Robolectric build the Application that the manifest names, launches the manifest's launcher
 * Activity and follows the screens it hands over to, printing each screen and the text it shows.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewDayApp::class) // the manifest's Application (robolectric.properties keeps the plain one for the tests)
class ProgramStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("stand-in: ${CardServicesStandIn.baseUrl()}")
        println("application: ${app.javaClass.name}")
        // The device's id, which a phone has and Robolectric's leaves unset; the app sends it with its requests.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var hops = 0
        while (intent != null && hops++ < MAX_SCREENS) {
            val name = intent.component?.className ?: break
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("screen: $name is not built")
                break
            }
            val activity = try {
                Robolectric.buildActivity(type, intent).setup().get()
            } catch (e: RuntimeException) {
                println("screen: ${type.name} failed to start: $e")
                break
            }
            intent = settle(activity)
            println("screen: ${type.name}")
            texts(activity.window.decorView).forEach { println("  says: $it") }
            if (activity.isFinishing) println("  (finished)")
        }
    }

    /** Runs the main looper while the screen works (its server calls run on other threads); the next screen, if any. */
    private fun settle(activity: Activity): Intent? {
        val shadow = shadowOf(activity)
        val deadline = System.currentTimeMillis() + SETTLE_MILLIS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadow.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private const val MAX_SCREENS = 5
        private const val SETTLE_MILLIS = 5_000L
        const val DEVICE_ID = "start-device-1"
        private val standIn = CardServicesStandIn()

        /** Before the Application is built, so that it reads the stand-in's URL. */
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
