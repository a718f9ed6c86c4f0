package uk.co.alviro.creditcard.credit_coach

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivity

/** Credit Coach from the program's start, as the signed-in customer opens it from the More menu. */
class CreditCoachFromStartTest : FromStart() {

    @Test
    fun `Credit Coach opens from the More menu, past its eligibility check and interstitial the customer accepts its terms and the registered dashboard shows`() {
        register()
        // Registered, the dashboard offers its learn-more page (its settings sheet's items are composed beforehand too).
        awaitText("Learn more")
        // The arch draws the score and the report's date on its canvas and tells them to a screen reader.
        await(hasContentDescription("642 out of 710, Score updated on 01.12.2026", substring = true))
    }
}

/** Opens Credit Coach from the More menu and follows its eligibility check and interstitial to the dashboard. */
fun FromStart.openDashboard(): CreditCoachEntryActivity {
    openFromMore("Credit coach")
    follow(next() ?: error("Credit coach opens nothing; the screen shows ${texts()}")) { it is CreditCoachEligibilityActivity }
    handOver("the eligibility check opens nothing") { it is CreditCoachInterstitialActivity }
    tap(hasText("WELCOME TITLE"))
    return handOver("the interstitial's continue opens nothing") { it is CreditCoachEntryActivity } as CreditCoachEntryActivity
}

/** Opens the dashboard, which asks for the terms, and taps their [answer]; the dashboard takes the terms' result. */
fun FromStart.register(answer: String = "Accept"): CreditCoachEntryActivity {
    val dashboard = openDashboard()
    val terms = handOver("the dashboard asks for no terms") { it is CreditCoachRegisterTermsConditionsActivity }
    tap(hasText(answer))
    compose.waitUntil(FromStart.WAIT_MILLIS) { shadowOf(Looper.getMainLooper()).idle(); terms.isFinishing }
    shadowOf(dashboard).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
    return dashboard
}

/**
 * Follows the screen that the Credit Coach screen hands over to until [stop] holds for one. The screens hand over from
 * their composition, so the compose rule runs it as well as the main looper (next() runs the looper alone); the pending
 * spend that the home shell raises again meanwhile is dropped.
 */
fun FromStart.handOver(fault: String, stop: (Activity) -> Boolean): Activity {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    try {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { app.peekNextStartedActivity()?.takeIf { it.component?.className?.contains("SpendAuth") != false } }.forEach { app.nextStartedActivity }
            app.peekNextStartedActivity() != null
        }
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        throw AssertionError("$fault; the screen shows ${texts()}", e)
    }
    return follow(next()!!, stop)
}
