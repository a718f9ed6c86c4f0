/*
 * Signs in, logs out through the More menu, and checks three things: that LogoutActivity is
 * reached, that its subtitle shows the logout description, and that its primary button starts
 * BoundAuthenticationActivity.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity
import uk.co.alviro.creditcard.feature_authentication_compose.ui.LogoutActivity

/** Log out from the More menu, from the program's start: the logged-out screen, whose button asks for the passcode again. */
class LogOutFromStartTest : FromStart() {

    @Test
    fun theMoreMenuLogsOutAndTheLoggedOutScreenAsksForThePasscode() {
        val loggedOut = logOut(signIn())

        assertEquals(LogoutActivity::class.java, loggedOut.javaClass)
        await("infoscreen.subtitle")
        compose.onNodeWithTag("infoscreen.subtitle").assertTextEquals(loggedOut.getString(R.string.successful_logout_description))
        tap("infoscreen.primaryCta")
        // next() gives the intent of the next started activity, compared here by its component's
        // class name.
        assertEquals(BoundAuthenticationActivity::class.java.name, next()?.component?.className)
    }
}
