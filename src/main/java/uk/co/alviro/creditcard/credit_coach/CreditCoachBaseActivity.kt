package uk.co.alviro.creditcard.credit_coach

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import uk.co.alviro.creditcard.core.ui.base.BaseActivity

/**
 * The base of the Credit Coach screens: they draw their own top bar, and keep the system's bottom
 * (navigation) bar unless [isBottomBarVisible] says otherwise.
 */
abstract class CreditCoachBaseActivity : BaseActivity() {
    open fun isBottomBarVisible(): Boolean = true

    override fun showsToolbar(): Boolean = false

    /** Shows or hides the bottom bar as [isBottomBarVisible] asks. */
    fun setUpScreen() {
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        if (isBottomBarVisible()) bars.show(WindowInsetsCompat.Type.navigationBars()) else bars.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
