package uk.co.alviro.creditcard.feature_authentication_compose

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Sign-in on a bound device from the program's start: once the session has ended, the launcher asks for the passcode alone. */
class BoundSignInFromStartTest : FromStart() {

    @Test
    fun aBoundDeviceSignsInAgainWithThePasscode() {
        logOut(signIn())

        assertEquals(BoundAuthenticationActivity::class.java, launch().javaClass)
        enterPasscode(BOUND)
        assertEquals(MainTabsActivity::class.java, home(BOUND).javaClass)
    }

    companion object {
        const val BOUND = "bop.authentication.enter_passcode_bound"
    }
}
