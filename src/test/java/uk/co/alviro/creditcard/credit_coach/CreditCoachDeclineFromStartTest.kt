/*
 * Registers through FromStart but taps Decline on the terms, then waits for the dashboard's offer
 * to register and checks that the registered dashboard's "Learn more" is absent.
 */
package uk.co.alviro.creditcard.credit_coach

import org.junit.Assert.assertFalse
import org.junit.Test
import testing.FromStart

/** Credit Coach's terms declined, from the program's start. */
class CreditCoachDeclineFromStartTest : FromStart() {

    @Test
    fun `the customer who declines Credit Coach's terms sees the dashboard's offer to register, and no score`() {
        register(answer = "Decline")
        awaitText("Want to use credit coach")
        assertFalse(texts().toString(), texts().contains("Learn more"))
    }
}
