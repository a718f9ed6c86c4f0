/*
 * Registers through FromStart, taps the dashboard's "Learn more", then waits for the score levels,
 * the customer's points and a reason for the score.
 */
package uk.co.alviro.creditcard.credit_coach

import androidx.compose.ui.test.hasText
import org.junit.Test
import testing.FromStart

/** Credit Coach's learn-more page, from the program's start. */
class CreditCoachLearnMoreFromStartTest : FromStart() {

    @Test
    fun `the registered dashboard's learn more shows the customer's score with its reasons and the score levels`() {
        register()
        tap(hasText("Learn more"))
        awaitText("Credit score levels")
        awaitText("642 pts")
        awaitText("On-time payments")
    }
}
