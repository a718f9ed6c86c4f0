package uk.co.alviro.creditcard.credit_coach

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import testing.FromStart

/** Credit Coach's steps, from the program's start (the brand's settings offer them). */
class CreditCoachStepsFromStartTest : FromStart() {

    @Test
    fun `the dashboard's steps tab shows the customer's step, whose details offer its action`() {
        standIn.features["prod_credit_coach_steps"] = true
        openDashboard()
        awaitText("Make your next payment")
        // The step's button lies below the welcome card, off the screen until scrolled to.
        compose.onNode(hasText("Find out more")).performScrollTo()
        tap(hasText("Find out more"))
        awaitText("Steps details title")
        awaitText("Make a payment")
    }
}
