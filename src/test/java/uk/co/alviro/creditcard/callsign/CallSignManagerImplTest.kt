/*
 * Tests CallSignManagerImpl with interface fakes made by a reflection proxy, against the SDK's
 * BrandNavigator singleton and the CallsignGatewayStandIn singleton. The main test wipes the SDK's
 * data and then runs, in order, an unbound sign-in, keystroke collection and sending, and a bound
 * sign-in. The bound step needs the device registered by the first step. The other tests check SDK
 * internals on their own: HTTP error mapping, the trust manager, and the bound authenticators
 * store. idle() runs the main looper so callbacks posted there finish before the assertions.
 */
package uk.co.alviro.creditcard.callsign

import analytics.Analytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BrandNavigator
import app.config.BuildConfigInfoProvider
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.OnErrorCallback
import com.lannono.sdk.OnSuccessCallback
import com.lannono.sdk.internal.BoundAuthenticatorsStore
import com.lannono.sdk.internal.CallsignFailure
import com.lannono.sdk.internal.CallsignGatewayStandIn
import com.lannono.sdk.internal.HttpErrorMapper
import com.lannono.sdk.internal.SdkTrustManager
import java.lang.reflect.Proxy
import java.security.Security
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionsProvider
import retrofit2.HttpException
import retrofit2.Response
import testing.AndroidKeyStoreStandIn
import com.lannono.datacollector.keystroke.BehaviorTrackingEditText

@RunWith(RobolectricTestRunner::class)
class CallSignManagerImplTest {

    /** An implementation of [T] that answers [answers] by method name and a default otherwise. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: when (method.returnType) {
                // A handler that returns null for a primitive return type makes the proxy throw,
                // so booleans and ints get false and 0.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                String::class.java -> ""
                else -> null
            }
        } as T

    /**
     * JUnit creates a new instance for each test, so each test gets its own manager, with the
     * Callsign toggle on.
     */
    private val manager = CallSignManagerImpl(
        fake<PermissionsProvider>("isCallsignEnabled" to true),
        fake<BuildConfigInfoProvider>("getCallSignGatewayKey" to "key", "getCallSignApplication" to "organisation"),
        fake<Analytics>()
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signInOnANewDeviceBindsItThenABoundSignInAsksTheSdkAndKeystrokesAreSent() {
        val sdk = BrandNavigator.getInstance()
        // Wiping first keeps an earlier binding from making this device look bound. Both callbacks
        // are ignored.
        sdk.wipeData(OnSuccessCallback { }, OnErrorCallback { _, _ -> })
        idle()
        val gateway = CallsignGatewayStandIn.getInstance()

        // Unbound sign-in on a new device: the SDK is initialised and the new user registered here.
        var unbound: Boolean? = null
        manager.submitCallSign("user-c") { unbound = it }
        idle()
        assertEquals(true, unbound)
        assertEquals(CallsignSdkState.ACTIVATED, sdk.state)
        assertTrue(gateway.isRegistered("user-c"))
        val params = manager.buildRequestParameters(true)
        assertNotNull(params.deviceTransactionId)
        assertNotNull(params.sessionId)
        assertEquals("eservLoginUnbound", params.journeyId)

        // Keystrokes typed into the tracking field are collected and sent to the gateway.
        val texts = mutableListOf<String>()
        // The first callback receives the field's full text after each change. So appending "a",
        // "b" and "c" gives a, ab, abc.
        val field = manager.createCallSignView(ApplicationProvider.getApplicationContext(), { texts += it }, {})
            as BehaviorTrackingEditText
        "abc".forEach { field.append(it.toString()) }
        assertEquals(listOf("a", "ab", "abc"), texts)
        val sent = CountDownLatch(1)
        var sendResult: Boolean? = null
        // The count taken beforehand lets single() check that exactly one new record was sent.
        val recordsBefore = gateway.keystrokeRecords.size
        manager.setStateListener { sendResult = it; sent.countDown() }
        // The latch waits up to 10 seconds for the listener, because it is not tied to the main
        // looper being idled.
        assertTrue(sent.await(10, TimeUnit.SECONDS))
        assertEquals(true, sendResult)
        val record = gateway.keystrokeRecords.drop(recordsBefore).single()
        val events = JSONObject(record).getJSONObject("payload").getJSONObject("event")
            .getJSONObject("attachments").getJSONObject("keystrokeEvent").getJSONArray("events")
        // The field's own set-up changes its text too; every change since it was made is counted.
        assertTrue(events.length() >= 3)
        // The counts must run 1, 2 and so on in event order. For example, five events must carry
        // counts [1, 2, 3, 4, 5].
        assertEquals((1..events.length()).toList(), (0 until events.length()).map { events.getJSONObject(it).getInt("count") })
        assertNotNull(manager.buildRequestParameters(true).bbScoringTransactionId)

        // Sign-in on the bound device asks the SDK, which allows it.
        var bound: Boolean? = null
        manager.verifyCallSign("user-c") { bound = it }
        idle()
        assertEquals(true, bound)
        assertEquals("eservLoginBound", manager.buildRequestParameters(false).journeyId)
    }

    @Test
    fun anHttpErrorWhoseBodyIsEmptyMapsToAServerError() {
        // A 500 response whose body has zero length.
        val error = HttpErrorMapper.mapError(HttpException(Response.error<Any>(500, "".toResponseBody())))
        assertEquals(CallsignError.SERVER_ERROR, (error as CallsignFailure).getError())
    }

    @Test
    fun theSdkTrustManagerRejectsAnEmptyServerChain() {
        // An empty certificate chain must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { SdkTrustManager().checkServerTrusted(arrayOf(), "RSA") }
    }

    @Test
    fun theBoundAuthenticatorsStoreOpensItsEncryptedPreferences() {
        AndroidKeyStoreStandIn.install()
        try {
            assertNotNull(BoundAuthenticatorsStore(ApplicationProvider.getApplicationContext()).preferences)
        } finally {
            // Removing the provider in finally keeps the installed key store away from later
            // tests, even if the assertion fails.
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
