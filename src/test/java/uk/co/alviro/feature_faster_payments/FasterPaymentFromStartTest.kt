package uk.co.alviro.feature_faster_payments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity

/** A faster payment from the Pay tab's pay-online banner: the statement balance confirmed, on to the bank's page, and back in the app its result (a phone-sized screen). */
@Config(qualifiers = "w400dp-h900dp")
class FasterPaymentFromStartTest : FromStart() {

    @Test
    fun `a faster payment of the statement balance is confirmed, goes on at the bank's page and shows as paid on return`() {
        val home = signIn()
        home.selectTab(MainTab.KEY_TAB_PAY)
        tap(hasText("Promo banner title"))
        val activity = follow(next() ?: error("the banner opens nothing")) { it is FasterPaymentActivity }
        val statement = { activity.findViewById<View>(R.id.fpExpandableStatement) }
        settle { statement()?.findViewById<TextView>(R.id.title)?.text?.startsWith("£") == true }
        val amount = statement()!!.requireViewById<TextView>(R.id.title).text.toString()
        statement()!!.requireViewById<View>(R.id.layout).performClick()
        activity.requireViewById<View>(R.id.payButton).performClick()
        settle { activity.findViewById<View>(R.id.continueButton) != null }
        assertEquals(amount, activity.requireViewById<TextView>(R.id.amountText).text.toString())
        activity.requireViewById<View>(R.id.continueButton).performClick()
        // The bank's page opens in the browser: an intent that names no screen, which next() passes over.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var bank: Intent? = null
        settle { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { bank = it } != null }
        assertTrue(bank!!.dataString!!.contains("/elvara/bank/"))
        // Back from the bank's page, the Pay tab opens the payment's result, which the bank has confirmed.
        resume(home)
        val result = follow(next() ?: error("back from the bank the app opens nothing")) { it is FasterPaymentResultActivity }
        val paid = { result.findViewById<TextView>(FasterPaymentIds.payment_summary_reference)?.text?.toString() }
        settle { paid()?.startsWith("You paid") == true }
        assertEquals("You paid $amount", paid())
    }
}
