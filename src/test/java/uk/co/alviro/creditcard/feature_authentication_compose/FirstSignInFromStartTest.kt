package uk.co.alviro.creditcard.feature_authentication_compose

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/**
 * First sign-in on a new device from the program's start: the username's button says what it does; a wrong one-time code is
 * refused, sent once, and the right one reaches the home shell; the server's interstitial after it, closed, goes on to the home shell.
 */
class FirstSignInFromStartTest : FromStart() {

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneReachesHome() {
        launch()
        awaitText("ENTER USERNAME")
        enterUsername()
        enterPasscode()
        choosePhone()
        val sent = standIn.signInRequests.size
        enterCode("000000")
        // Refused: the wrong-code warning, whose button goes back to the passcode; no screen opens.
        await("infoscreen.title")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // A refused code is not an expired token: the app does not refresh and send it again.
        assertEquals(sent + 1, standIn.signInRequests.size)
        tap("infoscreen.primaryCta")

        enterPasscode()
        choosePhone()
        enterCode(CODE)
        assertEquals(MainTabsActivity::class.java, home().javaClass)
    }

    @Test
    fun theServerInterstitialClosedWithBackGoesOnHome() {
        standIn.welcome["showWelcomeScreen"] = false
        standIn.features["dev_key_psd2_auth_spend"] = false
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        tap(declineBiometricsButton())
        follow(next() ?: error("the code leads nowhere; the screen shows ${texts()}")) { it is AccountInterstitialActivity }.onBackPressed()
        assertEquals(MainTabsActivity::class.java.name, next()?.component?.className)
    }
}
