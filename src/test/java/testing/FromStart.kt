package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import eventbus.EventBus
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import uk.co.alviro.creditcard.app.NewDayApp
import uk.co.alviro.creditcard.core.repo.GoogleWalletStandIn
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.standin.CardServicesStandIn
import java.time.Duration

/**
 * A job from the program's start: the manifest's Application (NewDayApp, injected by the real
 * AppComponent) against the server stand-in, from the manifest's launcher through the real screens.
 * A job's test is `class XFromStartTest : FromStart()` calling [signIn], then driving the home shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewDayApp::class)
abstract class FromStart {

    /** Finds the Compose screens of whichever activities the test starts. */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A fresh process has no sticky bus events (another test in this JVM may leave a log-out's auth state); a phone has an Android id. */
    @Before
    fun freshDevice() {
        BusEvent.values().forEach(EventBus::removeSticky)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    /**
     * Launches the manifest's launcher activity and follows the screens it hands over to until [stop] holds for one;
     * screens that were started before and not followed are left behind.
     */
    fun launch(stop: (Activity) -> Boolean = { it !is SplashActivity }): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, stop)
    }

    /** Starts the activity of [intent], then each activity that one starts, until [stop] holds for one. */
    fun follow(intent: Intent, stop: (Activity) -> Boolean): Activity {
        var activity = start(intent)
        while (!stop(activity)) activity = start(next() ?: error("${activity.javaClass.name} hands over to no screen"))
        return activity
    }

    /**
     * The next activity that the app started, waiting for it while the screens work. Unless [spend], the stand-in's pending spend,
     * which the home shell raises again while it is unanswered, and requests that name no screen (a permission's) are passed over.
     */
    fun next(spend: Boolean = false): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        settle { app.nextStartedActivity?.takeIf { spend || it.component?.className?.contains("SpendAuth") == false }?.also { intent = it } != null }
        return intent
    }

    private val running = mutableListOf<ActivityController<out Activity>>()

    /** Starts the activity of [intent]; those that have finished are destroyed, as the system does. */
    private fun start(intent: Intent): Activity {
        running.filter { it.get().isFinishing }.forEach { running -= it.pause().stop().destroy() }
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().also { running += it }.get()
    }

    /** The app goes to the background (another app's screen over [activity]) and comes back. */
    fun resume(activity: Activity) = running.first { it.get() === activity }.pause().resume()

    /**
     * The app goes to the background, each of its screens stopped (the process lifecycle, which the test has started,
     * tells the app once its delay has passed), [away] runs, and the app comes back to [activity], whose delayed work runs.
     */
    fun background(activity: Activity, away: () -> Unit) {
        running.filter { !it.get().isFinishing }.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        away()
        running.first { it.get() === activity }.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Google Wallet's provisioning screen, which the app opened over [host] for a result, takes the card and answers OK with the
     * token reference [token] it gave the card, as a phone's wallet does.
     */
    fun walletAdds(host: Activity, token: String) {
        var asked: Intent? = null
        settle {
            while (asked == null) {
                val started = shadowOf(host).nextStartedActivityForResult ?: break
                if (started.intent.action == GoogleWalletStandIn.ACTION_PUSH_PROVISION) asked = started.intent
            }
            asked != null
        }
        val added = Intent().putExtra(GoogleWalletStandIn.EXTRA_TOKEN_REFERENCE, token)
        shadowOf(host).receiveResult(asked ?: error("the app opens no wallet over ${host.javaClass.name}"), Activity.RESULT_OK, added)
    }

    /** Sign-in on a new device: the username. */
    fun enterUsername() {
        input("bop.authentication.enter_username.username", USERNAME)
        tap("bop.authentication.enter_username.cta")
    }

    /** The passcode digits that the passcode [screen] (its tags' prefix) asks for. */
    fun enterPasscode(screen: String = "bop.authentication.enter_passcode") {
        // The boxes that ask for a digit hint its position ("2nd"); the others are blank.
        // The boxes show before the server has said which digits it asks for: wait until some box asks.
        var digits = ""
        compose.waitUntil(WAIT_MILLIS) {
            shows("$screen.passcodeInputField") && (0 until PASSCODE.length).filter { i ->
                compose.onNode(hasTestTag("PasscodeInputField.field.$i"), useUnmergedTree = true).fetchSemanticsNode()
                    .let { node -> node.children.any { child -> child.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.isNotBlank() } } }
            }.joinToString("") { PASSCODE[it].toString() }.also { digits = it }.isNotEmpty()
        }
        input("$screen.passcodeInputField", digits)
        tap("$screen.cta")
    }

    /** Chooses the mobile phone, which the code is sent to. */
    fun choosePhone() {
        tap("bop.authentication.select_phone.checkbox")
        tap("bop.authentication.select_phone.cta")
    }

    /** Enters the one-time code and submits it. */
    fun enterCode(code: String) {
        input("bop.authentication.enter_otp.otpInputField", code)
        tap("bop.authentication.enter_otp.cta")
    }

    /**
     * First sign-in on a new device from the start, as a user does it; gets past the post-login
     * interstitials and returns the home shell.
     */
    fun signIn(): MainTabsActivity {
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        return home()
    }

    /** The customer has seen the welcome portal and the server's interstitials, and no spend waits: a sign-in shows nothing else first. */
    fun nothingElseFirst() {
        standIn.welcome["showWelcomeScreen"] = false
        standIn.notifications.forEach { it["dismissed"] = true }
        standIn.features["dev_key_psd2_auth_spend"] = false
    }

    /** The button that declines the offer to sign in with biometrics on [screen]: the offer's own, as a screen left below may still show a dialog of its own. */
    fun declineBiometricsButton(screen: String = "bop.authentication.enter_otp") =
        hasTestTag("alertdialog.negative.button") and hasAnyAncestor(hasTestTag("$screen.enable_biometrics_dialog"))

    /**
     * Follows the screens that a signed-in code (or the passcode of another sign-in [screen]) leads to,
     * past the offer to sign in with biometrics (declined) and the post-login interstitials, to the home shell.
     */
    fun home(screen: String = "bop.authentication.enter_otp"): MainTabsActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        compose.waitUntil(WAIT_MILLIS) { intent = app.nextStartedActivity; intent != null || shows("$screen.enable_biometrics_dialog") }
        if (intent == null) {
            compose.onNode(declineBiometricsButton(screen)).performClick()
            intent = next(spend = true)
        }
        var activity = start(intent ?: error("the code leads nowhere"))
        // An interstitial (e.g. a pending spend to approve) that waits for the user is left with back.
        while (activity !is MainTabsActivity) {
            activity = start(next(spend = true) ?: activity.onBackPressed().let { next(spend = true) } ?: error("${activity.javaClass.name} leads nowhere"))
        }
        return activity
    }

    /** Signs in, opens the More tab and taps its item [label]. */
    fun openFromMore(label: String) {
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        awaitText("Inbox")
        // The menu's list by its node: once scrolled, "Inbox" is off the list, which no longer matches a search by it.
        val menu = compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Inbox"))).onFirst().fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the More menu's list") { it.id == menu }).performScrollToNode(hasText(label))
        tap(hasText(label))
    }

    /** Signs in, opens the Pay tab, taps its item [label] and returns the [T] screen that it opens. */
    inline fun <reified T : Activity> openFromPay(label: String): T {
        signIn().selectTab(MainTab.KEY_TAB_PAY)
        tap(hasText(label))
        return follow(next() ?: error("$label opens nothing")) { it is T } as T
    }

    /** Logs out from the home shell's More tab, confirming, and returns the logged-out screen. */
    fun logOut(home: MainTabsActivity): Activity {
        home.selectTab(MainTab.KEY_TAB_MORE)
        tap("more_logout_button")
        tap("alertdialog.positive.button")
        return start(next() ?: error("logging out leads nowhere"))
    }

    fun tap(tag: String) {
        await(tag)
        compose.onNodeWithTag(tag).performClick()
        compose.waitForIdle()
    }

    fun input(tag: String, text: String) {
        await(tag)
        compose.onNodeWithTag(tag).performTextInput(text)
        compose.waitForIdle()
    }

    /** Taps the first node that [matcher] matches (e.g. hasText("Continue")), once it shows. */
    fun tap(matcher: SemanticsMatcher) = await(matcher).also { compose.onAllNodes(matcher).onFirst().performClick(); compose.waitForIdle() }

    /** Waits while the screen works (the stand-in answers on its own threads) until a node with [tag] shows. */
    fun await(tag: String) = await(hasTestTag(tag))

    /** Waits until a node that says [text] (or holds it, with [substring]) shows. */
    fun awaitText(text: String, substring: Boolean = false) = await(hasText(text, substring))

    /** Waits while the screen works until a node that [matcher] matches shows; if none does, fails with the texts that the screen shows. */
    fun await(matcher: SemanticsMatcher) = try {
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("${matcher.description} not shown; the screen shows ${texts()}", e)
    }

    /** The texts that the screen shows. */
    fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    fun shows(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    /** The first view of [type] under [view] (e.g. an Android view that a Compose screen holds: the window's decorView). */
    fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    companion object {
        const val USERNAME = "jsmith"
        const val PASSCODE = "246810"
        const val CODE = "135790"
        const val DEVICE_ID = "start-device-1"
        /** How long a step waits for the screen (the stand-in answers on its own threads; the machine may be busy). */
        const val WAIT_MILLIS = 30_000L
        val standIn = CardServicesStandIn()
        private var port = 0

        /**
         * Before the Application is built, so that its environment setting reads the stand-in's URL; freshly seeded for
         * each class, on the first class's port where classes share a JVM (clients that an earlier app built keep its URL).
         */
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            port = standIn.start(port)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            standIn.stop()
        }
    }
}
