package uk.co.alviro.creditcard.direct_debit

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** Signs in, opens the welcome portal's direct debit and chooses its payment type [option]; its mandate ticked (below the screen's fold: scrolled to, as a user does), goes on. */
fun FromStart.chooseDirectDebit(option: String, goOn: String) {
    signIn()
    // A relaunch after sign-in opens the welcome portal.
    launch { true }
    follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
    tap(hasText("Verify", ignoreCase = true))
    tap(hasText("Direct debit title"))
    follow(next() ?: error("the direct debit opens nothing; the screen shows ${texts()}")) { it is DirectDebitActivity }
    tap(hasText(option))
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

/** The welcome portal's direct debit of the boosted payment: the boosted payment chosen, its mandate, the bank details, confirmed. */
class DirectDebitBoostedFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of the boosted payment`() {
        chooseDirectDebit("Boosted option title", "Continue")
        confirmBankDetails()
    }
}
