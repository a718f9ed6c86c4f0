package uk.co.alviro.creditcard.direct_debit

import android.widget.Button
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.credit_coach.handOver
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/** Signs in, opens the welcome portal's direct debit and chooses its payment type [option]; the [amount] typed where the type asks one, [onType] done on the type's screen, its mandate ticked (below the screen's fold: scrolled to, as a user does), goes on. */
fun FromStart.chooseDirectDebit(option: String, goOn: String, amount: String? = null, onType: () -> Unit = {}) {
    signIn()
    // A relaunch after sign-in opens the welcome portal.
    launch { true }
    follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
    tap(hasText("Verify", ignoreCase = true))
    tap(hasText("Direct debit title"))
    follow(next() ?: error("the direct debit opens nothing; the screen shows ${texts()}")) { it is DirectDebitActivity }
    // The lower options lie below the screen's fold: scrolled to, as a user does.
    await(hasText(option))
    compose.onAllNodes(hasText(option)).onFirst().performScrollTo().performClick()
    amount?.let { input("TextInputLayoutField", it) }
    onType()
    compose.onNodeWithTag("ConsentCheck").performScrollTo().performClick()
    tap(hasText(goOn, ignoreCase = true))
}

/** The bank details entered and confirmed, to the direct debit's success or its notice. */
fun FromStart.confirmBankDetails() {
    input("SortCodeTag", "112233")
    input("AccountNumberTag", "12345678")
    tap(hasText("Continue", ignoreCase = true))
    awaitText("Confirm details title")
    awaitText("12345678")
    tap(hasText("Continue", ignoreCase = true))
    // Set up within the payment cycle, or with the notice that the first collection falls in the next.
    await(hasText("Direct debit set up") or hasText("Notice title"))
}

/** Setting up a direct debit from the program's start, from the welcome portal's set-up list: the statement balance, the bank details, confirmed. */
class DirectDebitFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of the statement balance`() {
        chooseDirectDebit("Statement option title", "Eligibility ddd confirm")
        confirmBankDetails()
    }
}

/** The bank details confirmed, gone back from to change the account number, and confirmed with the new one. */
class DirectDebitChangeDetailsFromStartTest : FromStart() {

    @Test
    fun `the customer goes back from the confirmation and changes the account number`() {
        chooseDirectDebit("Statement option title", "Eligibility ddd confirm")
        input("SortCodeTag", "112233")
        input("AccountNumberTag", "12345678")
        tap(hasText("Continue", ignoreCase = true))
        awaitText("Confirm details title")
        tap("Back button")
        compose.onNodeWithTag("AccountNumberTag").performTextReplacement("87654321")
        tap(hasText("Continue", ignoreCase = true))
        awaitText("Confirm details title")
        awaitText("87654321")
    }
}

/** The welcome portal's direct debit of the payment requested (the stand-in freshly seeded per class: the portal offers a direct debit only until one is set up). */
class DirectDebitRequestedFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of the payment requested`() {
        chooseDirectDebit("Requested option title", "Continue")
        confirmBankDetails()
        assertEquals("PAYMENT_REQUESTED", standIn.directDebit?.get("amountType"))
    }
}

/** The welcome portal's direct debit of an amount that the customer types. */
class DirectDebitFixedFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of an amount the customer types`() {
        chooseDirectDebit("Fixed option title", "Continue", amount = "25.50")
        confirmBankDetails()
        assertEquals("FIXED_AMOUNT" to 25.5, standIn.directDebit?.let { it["amountType"] to it["amount"] })
    }
}

/** The welcome portal's direct debit of the boosted payment: the boosted payment chosen, its explanation read and closed, its mandate, the bank details, confirmed. */
class DirectDebitBoostedFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of the boosted payment`() {
        chooseDirectDebit("Boosted option title", "Continue") {
            tap(hasText("Body text second"))
            awaitText("Boosted dialogue title")
            assertTrue("Boosted second table fourth text" in texts())
            tap(hasContentDescription("Close"))
        }
        confirmBankDetails()
    }
}

/** The server's direct-debit interstitial, after a sign-in with no welcome portal or pending spend first: its button opens the Pay tab's direct debit set-up. */
class DirectDebitInterstitialFromStartTest : FromStart() {

    @Test
    fun `the direct debit interstitial's button opens the direct debit set-up`() {
        standIn.welcome["showWelcomeScreen"] = false
        standIn.features["dev_key_psd2_auth_spend"] = false
        launch()
        enterUsername()
        enterPasscode()
        choosePhone()
        enterCode(CODE)
        tap(declineBiometricsButton())
        val interstitial = follow(next() ?: error("the code leads nowhere; the screen shows ${texts()}")) { it is AccountInterstitialActivity }
        find(interstitial.window.decorView, Button::class.java)!!.performClick()
        follow(next() ?: error("the interstitial's button opens nothing")) { it is MainTabsActivity }
        val page = handOver("the Pay tab opens no direct debit") { it is WebViewActivity }
        assertEquals("Set up Direct Debit", page.intent.getStringExtra("DISPLAY_NAME"))
        assertTrue(page.intent.getStringExtra("URL")!!.contains("/payments-and-transfers/direct-debit"))
    }
}
