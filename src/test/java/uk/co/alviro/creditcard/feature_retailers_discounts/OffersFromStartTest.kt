/*
 * Drives two flows from the program's start through FromStart's helpers. In the first, the offers
 * open from the More menu, and tapping the books offer reveals its voucher code. In the second, a
 * relaunch after sign-in is handed by the splash to the welcome portal. Wherever a step should
 * open another screen, next() must return one, or the test fails and names what the screen shows.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts

import androidx.compose.ui.test.hasText
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalActivity

/** The offers and onboarding jobs from the program's start, as the signed-in customer reaches them. */
class OffersFromStartTest : FromStart() {

    @Test
    fun `the offers open from the More menu and an offer shows its code`() {
        openFromMore("Offers and discounts")
        follow(next() ?: error("the offers open nothing; the screen shows ${texts()}")) { it is RetailersDiscountsActivity }
        tap(hasText("Save 10% on books", substring = true))
        awaitText("BOOK10", substring = true)
    }

    @Test
    fun `a relaunch after sign-in opens the welcome portal, whose checklist asks the new customer to verify their details`() {
        signIn()
        launch { true }
        follow(next() ?: error("the splash opens nothing")) { it is WelcomePortalActivity }
        awaitText("Hello John", substring = true)
        awaitText("VERIFY", substring = true)
    }
}
