/*
 * Runs the 3-D Secure service under Robolectric to see how a payment's authentication ends. A
 * session that can't start reports one error and opens nothing. A session that starts opens the
 * challenge screen and reports a result only when that screen's result receiver answers.
 */
package com.garvatro.threeds

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.os.bundleOf
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationParameters
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.ResultType
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Checkout3DSServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects every result the service reports, in order.
     */
    private val results = mutableListOf<AuthenticationResult>()

    @After
    fun clearSetting() {
        // Clears the URL a test set, so it can't carry over into the next test.
        System.clearProperty(Environment.URL_PROPERTY)
    }

    @Test
    fun aSessionThatCannotStartEndsAsAnErrorWithoutAChallengeScreen() {
        // With no URL property set, starting fails and the error is reported before authenticate
        // returns.
        Checkout3DSService(app, Environment.SANDBOX, Locale.UK).authenticate(AuthenticationParameters("sid_1", "secret", "visa")) { results += it }

        assertEquals(ResultType.Error, (results.single() as AuthenticationError).resultType)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theChallengeScreenOpensAndItsResultReachesThePayment() {
        System.setProperty(Environment.URL_PROPERTY, "http://localhost/")
        val host = Robolectric.buildActivity(Activity::class.java).create().get()

        Checkout3DSService(app, Environment.SANDBOX, Locale.UK).authenticate(AuthenticationParameters("sid_2", "secret", "visa")) { results += it }

        val challenge = shadowOf(app).nextStartedActivity
        assertEquals("com.garvatro.threeds.ui.Checkout3DSActivity", challenge.component?.className)
        // The service is given the application context, and starting an activity from a
        // non-activity context needs a new task.
        assertTrue(challenge.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // While a challenge is pending, the service claims the return link, and nothing has been
        // reported yet.
        assertTrue(Checkout3DSService.handleAppUrl(host, Uri.parse("app://3ds")))
        assertTrue(results.isEmpty())

        challenge.getParcelableExtra<ResultReceiver>("")!!
            .send(Activity.RESULT_OK, bundleOf("" to AuthenticationResult(ResultType.Successful)))
        // The receiver's result is posted to the main looper, so it reaches the callback only once
        // the looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ResultType.Successful, results.single().resultType)
        // Once the result is in, the service no longer claims the same link.
        assertFalse(Checkout3DSService.handleAppUrl(host, Uri.parse("app://3ds")))
    }
}
