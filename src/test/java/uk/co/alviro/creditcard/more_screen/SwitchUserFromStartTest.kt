package uk.co.alviro.creditcard.more_screen

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/** Switch user from the More menu, from the program's start: the device is left for another customer to sign in. */
class SwitchUserFromStartTest : FromStart() {

    @Test
    fun `switching user from the More menu asks for a username again`() {
        signIn().selectTab(MainTab.KEY_TAB_MORE)
        tap("more_switch_user_button")
        tap("alertdialog.positive.button")
        // The app starts again at the splash, which hands over to a new device's sign-in.
        val screen = follow(next() ?: error("switching user leads nowhere")) { it !is SplashActivity }
        assertEquals(UnboundAuthenticationActivity::class.java, screen.javaClass)
        await("bop.authentication.enter_username.username")
    }
}
