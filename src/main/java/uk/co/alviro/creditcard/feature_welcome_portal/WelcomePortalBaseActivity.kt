package uk.co.alviro.creditcard.feature_welcome_portal

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import crashreporting.CrashReporter
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

/**
 * The base of the welcome portal's screens: they draw their own top bar, open the steps' screens
 * sliding in from the right, and with [isNavigationAllowed] false the system Back does nothing.
 */
abstract class WelcomePortalBaseActivity : BaseActivity() {

    /** The enter and exit animations of a screen that a step opens. */
    class Transition(val enterAnim: Int, val exitAnim: Int)

    protected val anim = Transition(R.anim.slide_in_right, R.anim.slide_out_left)

    protected val crashReporter = CrashReporter()

    open val isNavigationAllowed: Boolean
        get() = true

    override fun showsToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!isNavigationAllowed) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
