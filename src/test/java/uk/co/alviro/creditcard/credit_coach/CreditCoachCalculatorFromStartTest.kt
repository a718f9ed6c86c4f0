/*
 * Drives the app from its start through FromStart with the repayment calculator flag switched on,
 * then opens the calculator from the dashboard's tile. The first row must show the starting
 * balance. Then a monthly payment is typed into the row's slider field and submitted with the IME
 * action, after which the row must show the typed amount in pounds with two decimals.
 */
package uk.co.alviro.creditcard.credit_coach

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import testing.FromStart
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRepaymentCalculatorActivity

/** Credit Coach's repayment calculator, from the program's start (the brand's settings offer it). */
class CreditCoachCalculatorFromStartTest : FromStart() {

    @Test
    fun `the dashboard's repayment calculator starts from the balance and takes the monthly payment that the customer types`() {
        // The flag is set before register() begins the flow from the program's start.
        standIn.features["prod_credit_coach_repayment_calculator"] = true
        register()
        // The tile lies below the score, off the screen until scrolled to.
        awaitText("Repayment calculator title")
        compose.onNode(hasText("Repayment calculator title")).performScrollTo()
        tap(hasText("Repayment calculator title"))
        handOver("the calculator's tile opens nothing") { it is CreditCoachRepaymentCalculatorActivity }
        // hasAnyAncestor ties the amount to row MP_Row1, so the same text elsewhere on the screen
        // does not end the wait.
        await(hasText("£350.25") and hasAnyAncestor(hasTestTag("MP_Row1")))
        input("MP_Slider_Row1", "100")
        // The new amount is expected only after the IME action, not after the typing alone.
        compose.onNodeWithTag("MP_Slider_Row1").performImeAction()
        await(hasText("£100.00") and hasAnyAncestor(hasTestTag("MP_Row1")))
    }
}
