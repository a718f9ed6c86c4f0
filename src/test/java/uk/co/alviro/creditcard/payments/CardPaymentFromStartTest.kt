package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** A card payment of the current balance with the default saved card, confirmed with its security code. */
class CardPaymentFromStartTest : PayByCardFromStart() {

    @Test
    fun `a card payment of the current balance with the saved card succeeds`() {
        confirmCurrentBalance()
        await(hasText("Visa ending 4242"))
        compose.onNode(hasSetTextAction()).performTextInput("123")
        tap(hasText("MAKE A PAYMENT"))
        await(hasText("Payment successful"))
        await(hasText("You have paid £350.25"))
        // A saved card, which the customer did not ask to save: no word that it was not saved.
        assertEquals(0, compose.onAllNodes(hasText("Your card was not saved")).fetchSemanticsNodes().size)
    }
}
