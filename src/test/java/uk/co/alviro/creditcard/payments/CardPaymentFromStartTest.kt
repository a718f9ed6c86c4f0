package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasText
import org.junit.Test
import org.robolectric.annotation.Config
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab

/** Pay by card from the Pay tab: the current balance chosen, on to its confirmation with the saved card (a phone-sized screen). */
@Config(qualifiers = "w400dp-h900dp")
class CardPaymentFromStartTest : FromStart() {

    @Test
    fun `a card payment of the current balance goes on to its confirmation with the saved card`() {
        signIn().selectTab(MainTab.KEY_TAB_PAY)
        tap(hasText("Pay by card"))
        follow(next() ?: error("Pay by card opens nothing")) { it is PaymentsActivity }
        await(hasText("How much would you like to pay?"))
        tap(hasText("Current balance"))
        tap(hasText("Continue"))
        await(hasText("Confirm payment"))
        await(hasText("£350.25"))
        await(hasText("Visa ending 4242"))
        await(hasText("MAKE A PAYMENT"))
    }
}
