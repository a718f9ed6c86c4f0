package uk.co.alviro.feature_faster_payments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.fragment.app.Fragment
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.pay.PayFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailedFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFallbackFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment
import uk.co.alviro.feature_faster_payments.fragments.TechIssueFragment
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity

/** A faster payment from the Pay tab's pay-online banner: the statement balance confirmed, on to the bank's page, and back in the app its result (a phone-sized screen). */
@Config(qualifiers = "w400dp-h900dp")
class FasterPaymentFromStartTest : FromStart() {

    @Test
    fun `a faster payment of the statement balance is confirmed, goes on at the bank's page and shows as paid on return`() {
        val (home, amount, _) = payAtBank()
        val result = backFromBank(home)
        val paid = { result.findViewById<TextView>(FasterPaymentIds.payment_summary_reference)?.text?.toString() }
        settle { paid()?.startsWith("You paid") == true }
        assertEquals("You paid $amount", paid())
        // The payment's date, today, as the success screen shows it.
        val date = result.requireViewById<TextView>(FasterPaymentIds.payment_summary_date).text.toString()
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), date)
    }

    @Test
    fun `back from the confirmation returns to the amounts, without the limit warning for a customer free to pay`() {
        val (activity, _) = confirmStatementBalance(signIn())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.limitWarning).visibility)
        activity.onBackPressed()
        settle { activity.findViewById<View>(R.id.continueButton) == null }
        assertTrue(!activity.isFinishing && activity.findViewById<View>(R.id.payButton) != null)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/** The bank's answers, back in the app: the payment cancelled (a failure), still to authorise, still in progress once the app stops asking, or no answer (a technical issue). */
@Config(qualifiers = "w400dp-h900dp")
class FasterPaymentOutcomesFromStartTest : FromStart() {

    private lateinit var result: FasterPaymentResultActivity

    /** Pays at the bank, which takes [decision], and back in the app the result's screen of type [T]. */
    private inline fun <reified T : Fragment> outcome(decision: String): View {
        val (home, _, bank) = payAtBank()
        URL(bank.dataString + "?decision=$decision").readText()
        result = backFromBank(home)
        val shown = { result.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }
        // The app asks the bank again after a pause: the clock moves on.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shown() != null }
        return shown() ?: error("the result shows no ${T::class.simpleName}")
    }

    /** Taps the control [id] of [view]: a button's listener is on its background view. */
    private fun tap(view: View, id: Int) = view.requireViewById<View>(id).let { it.findViewById<View>(res.R.id.button_bg) ?: it }.performClick()

    /** Taps the control [id] of [view] and follows what it opens until a [T]. */
    private inline fun <reified T : Activity> tapTo(view: View, id: Int): T {
        tap(view, id)
        return follow(next() ?: error("the button opens nothing")) { it is T } as T
    }

    @Test
    fun `a faster payment cancelled at the bank shows as failed, and pay by card opens the Pay tab`() {
        val pay = tapTo<MainTabsActivity>(outcome<FPPaymentFailedFragment>("cancel"), FasterPaymentIds.payment_amount_continue_button)
        assertTrue(result.isFinishing)
        settle { pay.supportFragmentManager.fragments.any { it is PayFragment } }
        assertTrue(pay.supportFragmentManager.fragments.toString(), pay.supportFragmentManager.fragments.any { it is PayFragment })
    }

    @Test
    fun `a payment still to authorise at the bank awaits authorisation`() {
        val text = outcome<FPPaymentPendingFallbackFragment>("later").requireViewById<TextView>(FasterPaymentIds.payment_details_subtitle).text
        assertTrue(text.matches(Regex("Your payment of £[0-9.,]+ is waiting for your bank")))
    }

    @Test
    fun `awaiting authorisation, return to payment opens the bank's page again`() {
        tap(outcome<FPPaymentPendingFallbackFragment>("later"), FasterPaymentIds.payment_details_primary_button)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var bank: Intent? = null
        settle { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { bank = it } != null }
        assertTrue(bank?.dataString.toString(), bank?.dataString?.contains("/elvara/bank/") == true)
    }

    @Test
    fun `awaiting authorisation, pay by card opens the card payment`() {
        tapTo<PaymentsActivity>(outcome<FPPaymentPendingFallbackFragment>("later"), FasterPaymentIds.payment_details_secondary_button)
    }

    @Test
    fun `awaiting authorisation, cancel payment goes home`() {
        val view = outcome<FPPaymentPendingFallbackFragment>("later")
        assertEquals("Cancel payment", view.requireViewById<TextView>(FasterPaymentIds.payment_details_title).text.toString())
        tapTo<MainTabsActivity>(view, FasterPaymentIds.payment_details_title)
    }

    @Test
    fun `awaiting authorisation, I've authorised shows the payment on its way`() {
        outcome<FPPaymentPendingFallbackFragment>("later")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val onItsWay = { result.supportFragmentManager.fragments.any { it is FPPaymentPendingFragment && it.isResumed } }
        settle { result.isFinishing || onItsWay() }
        assertTrue(onItsWay() && !result.isFinishing)
    }

    @Test
    fun `a payment the bank is still processing shows as on its way, and Done goes home`() {
        val view = outcome<FPPaymentPendingFragment>("processing")
        assertEquals("Your payment is on its way", view.requireViewById<TextView>(FasterPaymentIds.payment_status_title).text.toString())
        tapTo<MainTabsActivity>(view, FasterPaymentIds.payment_status_primary_button)
    }

    @Test
    fun `a payment the bank gives no status for shows the technical issue, whose pay by card opens the card payment`() {
        tapTo<PaymentsActivity>(outcome<TechIssueFragment>("unreachable"), FasterPaymentIds.payment_amount_continue_button)
    }

    @Test
    fun `the technical issue's try again opens the faster payment`() {
        tapTo<FasterPaymentActivity>(outcome<TechIssueFragment>("unreachable"), FasterPaymentIds.payment_amount_cancel_button)
    }
}

/** Signs in and, from the Pay tab's banner, confirms the statement balance as a faster payment, on to the bank's page: the home shell, the amount and the bank page's intent. */
fun FromStart.payAtBank(): Triple<MainTabsActivity, String, Intent> {
    val home = signIn()
    val (activity, amount) = confirmStatementBalance(home)
    activity.requireViewById<View>(R.id.continueButton).performClick()
    // The bank's page opens in the browser: an intent that names no screen, which next() passes over.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var bank: Intent? = null
    settle { app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { bank = it } != null }
    assertTrue(bank!!.dataString!!.contains("/elvara/bank/"))
    return Triple(home, amount, bank!!)
}

/** From the home shell's Pay tab banner, chooses the statement balance as a faster payment, on to its confirmation: the faster payment's screen and the amount. */
fun FromStart.confirmStatementBalance(home: MainTabsActivity): Pair<Activity, String> {
    home.selectTab(MainTab.KEY_TAB_PAY)
    tap(hasText("Promo banner title"))
    val activity = follow(next() ?: error("the banner opens nothing")) { it is FasterPaymentActivity }
    val statement = { activity.findViewById<View>(R.id.fpExpandableStatement) }
    settle { statement()?.findViewById<TextView>(R.id.title)?.text?.startsWith("£") == true }
    val amount = statement()!!.requireViewById<TextView>(R.id.title).text.toString()
    // The boosted payment (the minimum due and the account's boost) and the payment requested (the minimum due).
    val title = { id: Int -> activity.requireViewById<View>(id).requireViewById<TextView>(R.id.title).text.toString() }
    assertEquals("£35.00" to "£25.00", title(R.id.fpExpandableBoosted) to title(R.id.fpExpandableRequested))
    statement()!!.requireViewById<View>(R.id.layout).performClick()
    activity.requireViewById<View>(R.id.payButton).performClick()
    settle { activity.findViewById<View>(R.id.continueButton) != null }
    assertEquals(amount, activity.requireViewById<TextView>(R.id.amountText).text.toString())
    return activity to amount
}

/** Back from the bank's page, the Pay tab opens the payment's result. */
fun FromStart.backFromBank(home: MainTabsActivity): FasterPaymentResultActivity {
    resume(home)
    return follow(next() ?: error("back from the bank the app opens nothing")) { it is FasterPaymentResultActivity } as FasterPaymentResultActivity
}
