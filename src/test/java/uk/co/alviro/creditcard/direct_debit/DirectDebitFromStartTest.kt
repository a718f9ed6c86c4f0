package uk.co.alviro.creditcard.direct_debit

import androidx.compose.ui.test.hasText
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** Setting up a direct debit from the program's start, from the welcome portal's set-up list. */
class DirectDebitFromStartTest : FromStart() {

    @Test
    fun `the welcome portal's direct debit opens the direct-debit set-up, which offers the statement balance`() {
        signIn()
        // A relaunch after sign-in opens the welcome portal.
        launch { true }
        follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        tap(hasText("Verify", ignoreCase = true))
        tap(hasText("Direct debit title"))
        follow(next() ?: error("the direct debit opens nothing; the screen shows ${texts()}")) { it is DirectDebitActivity }
        tap(hasText("Statement option title"))
        awaitText("Statement balance title")
    }
}
