package uk.co.alviro.creditcard.credit_coach

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.config.BuildConfigInfoProvider
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The base of the Credit Coach screens: they draw their own top bar, and keep the system's bottom
 * (navigation) bar unless [isBottomBarVisible] says otherwise.
 */
abstract class CreditCoachBaseActivity : BaseActivity() {
    open fun isBottomBarVisible(): Boolean = true

    /** Whether the app's toolbar shows; the Credit Coach screens draw their own. */
    open val hasToolbar: Boolean
        get() = false

    override fun showsToolbar(): Boolean = hasToolbar

    /** The signed-in session, as the Credit Coach screens ask after it. */
    fun interface Session {
        fun isLoggedIn(): Boolean
    }

    fun userSession() = Session { appState.isSessionActive() }

    fun appNavigator(): AppNavigator = navigator

    fun appConfig(): BuildConfigInfoProvider = buildConfigInfoProvider

    /** Reports this screen to analytics under its own name. */
    fun setAnalyticsScreenName() = analytics.trackScreen(javaClass.simpleName)

    /** Shows or hides the bottom bar as [isBottomBarVisible] asks. */
    fun setUpScreen() {
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        if (isBottomBarVisible()) bars.show(WindowInsetsCompat.Type.navigationBars()) else bars.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
