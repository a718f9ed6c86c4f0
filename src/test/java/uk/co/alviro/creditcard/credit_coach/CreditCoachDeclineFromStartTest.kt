package uk.co.alviro.creditcard.credit_coach

import android.os.Looper
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivity

/** Credit Coach's terms declined, from the program's start. */
class CreditCoachDeclineFromStartTest : FromStart() {

    @Test
    fun `the customer who declines Credit Coach's terms sees the dashboard's offer to register, and no score`() {
        val dashboard = openDashboard()
        val terms = handOver("the dashboard asks for no terms") { it is CreditCoachRegisterTermsConditionsActivity }
        tap(hasText("Decline"))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); terms.isFinishing }
        shadowOf(dashboard).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        awaitText("Want to use credit coach")
        assertFalse(texts().toString(), texts().contains("Learn more"))
    }
}
