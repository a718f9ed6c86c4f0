package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import org.junit.Test

/** The saved cards managed from a card payment's confirmation: another chosen for the payment, made default, one deleted. */
class SavedCardsFromStartTest : PayByCardFromStart() {

    @Test
    fun `the saved cards are managed from the payment, another chosen, made default and one deleted`() {
        confirmCurrentBalance()
        tap(hasText("Visa ending 4242"))
        await(hasText("Your cards"))
        // Another saved card chosen for the payment, then the list again.
        tap(hasText("Mastercard ending 5454"))
        await(hasText("Confirm payment"))
        tap(hasText("Mastercard ending 5454"))
        await(hasText("Your cards"))
        // The list's edit action, then a card's options.
        tap(hasText("pay_cards_payment_cards_button_caps"))
        tap(hasText("Mastercard ending 5454"))
        tap(hasContentDescription("defaultDescription"))
        await(hasText("Mastercard ending 5454") and hasText("Default"))
        tap(hasText("Visa ending 4242"))
        tap(hasContentDescription("deleteDescription"))
        tap(hasText("pay_cards_payment_cards_button_label"))
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasText("Visa ending 4242")).fetchSemanticsNodes().isEmpty() }
        await(hasText("Mastercard ending 5454"))
    }
}
