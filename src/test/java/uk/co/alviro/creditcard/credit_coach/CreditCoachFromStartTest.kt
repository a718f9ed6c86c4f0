package uk.co.alviro.creditcard.credit_coach

import android.os.Looper
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart

/** Credit Coach from the program's start, as the signed-in customer opens it from the More menu. */
class CreditCoachFromStartTest : FromStart() {

    @Test
    fun `Credit Coach opens from the More menu and its eligibility check hands the customer to its interstitial`() {
        openFromMore("Credit coach")
        follow(next() ?: error("Credit coach opens nothing; the screen shows ${texts()}")) { it is CreditCoachEligibilityActivity }
        // The check's answer comes back on the main looper and its screen hands over from its composition, so both must run
        // (next() runs the looper alone); the pending spend that the home shell raises again meanwhile is dropped.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { app.peekNextStartedActivity()?.takeIf { it.component?.className?.contains("SpendAuth") != false } }.forEach { app.nextStartedActivity }
            app.peekNextStartedActivity() != null
        }
        follow(next() ?: error("the eligibility check opens nothing")) { it is CreditCoachInterstitialActivity }
        awaitText("WELCOME TITLE")
    }
}
