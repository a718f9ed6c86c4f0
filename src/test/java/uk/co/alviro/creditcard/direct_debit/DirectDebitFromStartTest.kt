package uk.co.alviro.creditcard.direct_debit

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** Setting up a direct debit from the program's start, from the welcome portal's set-up list: the statement balance, the bank details, confirmed. */
class DirectDebitFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit sets up a direct debit of the statement balance`() {
        signIn()
        // A relaunch after sign-in opens the welcome portal.
        launch { true }
        follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        tap(hasText("Verify", ignoreCase = true))
        tap(hasText("Direct debit title"))
        follow(next() ?: error("the direct debit opens nothing; the screen shows ${texts()}")) { it is DirectDebitActivity }
        tap(hasText("Statement option title"))
        awaitText("Statement balance title")
        // The mandate's tick lies below the screen's fold: scrolled to, as a user does.
        compose.onNodeWithTag("ConsentCheck").performScrollTo().performClick()
        tap(hasText("Eligibility ddd confirm", ignoreCase = true))
        input("SortCodeTag", "112233")
        input("AccountNumberTag", "12345678")
        tap(hasText("Continue", ignoreCase = true))
        awaitText("Confirm details title")
        awaitText("12345678")
        tap(hasText("Continue", ignoreCase = true))
        // Set up within the payment cycle, or with the notice that the first collection falls in the next.
        await(hasText("Direct debit set up") or hasText("Notice title"))
    }
}
