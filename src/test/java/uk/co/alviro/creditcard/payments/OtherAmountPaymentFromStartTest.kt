package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** A card payment of another amount, typed, with the default saved card. */
class OtherAmountPaymentFromStartTest : PayByCardFromStart() {

    @Test
    fun `a card payment of another amount with the saved card succeeds`() {
        openFromPay<PaymentsActivity>("Pay by card")
        // The payment requested is the minimum due; the boosted payment adds the account's boost.
        await(hasText("Payment requested") and hasText("£25.00"))
        await(hasText("Boosted payment") and hasText("£35.00"))
        tap(hasText("Pay another amount"))
        await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("100")
        tap(hasText("Continue"))
        await(hasText("Confirm payment"))
        await(hasText("£100.00"))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("123")
        tap(hasText("MAKE A PAYMENT"))
        await(hasText("You have paid £100.00"))
    }
}
