/*
 * Signs in fully once to bind the device and records the ids of the last sign-in request. It then
 * logs out and relaunches, expecting BoundAuthenticationActivity. After the bound passcode screen
 * it expects MainTabsActivity and reads the ids again to compare them.
 */
package uk.co.alviro.creditcard.callsign

import com.lannono.datacollector.keystroke.BehaviorTrackingEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import uk.co.alviro.creditcard.feature_authentication_compose.ui.BoundAuthenticationActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Callsign from the start on a bound device: once the session has ended, the passcode sign-in asks the SDK again and carries its new ids. */
class CallsignBoundFromStartTest : CallsignFromStart() {

    /**
     * Pulls the string values of deviceTransactionId and sessionId from the last sign-in request.
     * For example, "sessionId":"s1" gives "s1". A key that is absent or non-string gives null.
     */
    private fun lastIds() = JSONObject(standIn.signInRequests.last()).toString().let { json ->
        listOf("deviceTransactionId", "sessionId").map { Regex("\"$it\":\"([^\"]+)\"").find(json)?.groupValues?.get(1) }
    }

    @Test
    fun aBoundSignInAsksTheSdkAndCarriesItsNewIds() {
        val activity = launch()
        enterUsername()
        await("bop.authentication.validate_email.cta")
        "jsmith@example.com".forEach { find(activity.window.decorView, BehaviorTrackingEditText::class.java)!!.append(it.toString()) }
        tap("bop.authentication.validate_email.cta")
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        val first = home()
        val bound = lastIds()
        logOut(first)

        assertEquals(BoundAuthenticationActivity::class.java, launch().javaClass)
        enterPasscode(BOUND)
        assertEquals(MainTabsActivity::class.java, home(BOUND).javaClass)
        val again = lastIds()
        again.forEach { assertNotNull(it) }
        // The lists differ if any id changed between the two sign-ins.
        assertNotEquals(bound, again)
    }

    companion object {
        private const val BOUND = "bop.authentication.enter_passcode_bound"
    }
}
