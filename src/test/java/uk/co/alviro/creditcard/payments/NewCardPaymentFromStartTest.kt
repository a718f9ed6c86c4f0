package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity

/**
 * A card payment with a new card's details: the payment server asks for 3-D Secure, which can't run here (the challenge
 * screen's hidden keys are empty), so the session stays unauthenticated and the payment is not made; the error offers paying online instead.
 */
class NewCardPaymentFromStartTest : PayByCardFromStart() {

    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and (hasTestTag(field) or hasAnyAncestor(hasTestTag(field)))).performTextInput(text)

    @Test
    fun `a payment with a new card's details, not authenticated by 3-D Secure, is not made`() {
        confirmCurrentBalance()
        tap(hasText("Visa ending 4242"))
        tap(hasText("PAY WITH A NEW CARD"))
        type("CARD_NUMBER_FIELD", "5555555555554444")
        type("EXPIRY_DATE_FIELD", "1239")
        type("CVV_FIELD", "123")
        tap(hasText("Continue"))
        await(hasText("Mastercard ending 4444"))
        await(hasText("Expires 12/39"))
        tap(hasText("MAKE A PAYMENT"))
        awaitText("Something went wrong. Please try again.")
        await(hasText("Try again"))
        // The error's fallback: its pay online (not the Pay tab's, below it) opens the faster payment.
        tap(hasText("Pay online") and hasAnySibling(hasText("Try again")))
        follow(next() ?: error("pay online opens nothing")) { it is FasterPaymentActivity }
    }
}
