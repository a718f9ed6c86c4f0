package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasText
import org.robolectric.annotation.Config
import testing.FromStart
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab

/** Pay by card from the Pay tab, on a phone-sized screen; each job in a class of its own, as each changes the stand-in's cards or balance. */
@Config(qualifiers = "w400dp-h900dp")
abstract class PayByCardFromStart : FromStart() {

    /** Signs in, opens Pay by card, chooses the current balance and goes on to its confirmation with the default saved card. */
    fun confirmCurrentBalance() {
        signIn().selectTab(MainTab.KEY_TAB_PAY)
        tap(hasText("Pay by card"))
        follow(next() ?: error("Pay by card opens nothing")) { it is PaymentsActivity }
        await(hasText("How much would you like to pay?"))
        tap(hasText("Current balance"))
        tap(hasText("Continue"))
        await(hasText("Confirm payment"))
        await(hasText("£350.25"))
    }
}
