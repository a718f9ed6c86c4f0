/*
 * Runs a first sign-in from launch with the toggle on. The email is typed character by character
 * into the tracking field so keystrokes are collected. The test then checks that the gateway
 * registered CUSTOMER_NUMBER, that new keystroke records arrived, and that the last sign-in
 * request carries the three ids with the unbound journey.
 */
package uk.co.alviro.creditcard.callsign

import com.lannono.datacollector.keystroke.BehaviorTrackingEditText
import com.lannono.sdk.internal.CallsignGatewayStandIn
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** Callsign from the start: a first sign-in on a new device binds it, sends keystrokes and carries the Callsign ids. */
class CallsignFromStartTest : CallsignFromStart() {

    @Test
    fun firstSignInBindsTheDeviceSendsKeystrokesAndCarriesTheIds() {
        val gateway = CallsignGatewayStandIn.getInstance()
        // Counting first means only records sent during this sign-in raise the size.
        val records = gateway.keystrokeRecords.size
        val activity = launch()
        enterUsername()
        await("bop.authentication.validate_email.cta")
        val field = find(activity.window.decorView, BehaviorTrackingEditText::class.java) ?: error("no keystroke field on the email screen")
        "jsmith@example.com".forEach { field.append(it.toString()) }
        tap("bop.authentication.validate_email.cta")
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        home()

        assertTrue(gateway.isRegistered(CUSTOMER_NUMBER))
        assertTrue(gateway.keystrokeRecords.size > records)
        val request = JSONObject(standIn.signInRequests.last()).toString()
        // Each key must map to a string value of at least one character.
        listOf("deviceTransactionId", "sessionId", "journeyId").forEach { assertTrue(it, Regex("\"$it\":\"[^\"]+\"").containsMatchIn(request)) }
        assertTrue(request.contains("eservLoginUnbound"))
    }

    companion object {
        private const val CUSTOMER_NUMBER = "C100200300"
    }
}
