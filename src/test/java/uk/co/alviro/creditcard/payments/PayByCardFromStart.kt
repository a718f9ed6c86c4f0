package uk.co.alviro.creditcard.payments

import androidx.compose.ui.test.hasText
import org.robolectric.annotation.Config
import testing.FromStart

/** Pay by card from the Pay tab, on a phone-sized screen; each job in a class of its own, as each changes the stand-in's cards or balance. */
@Config(qualifiers = "w400dp-h900dp")
abstract class PayByCardFromStart : FromStart() {

    /** Signs in, opens Pay by card, chooses the current balance and goes on to its confirmation with the default saved card. */
    fun confirmCurrentBalance() {
        openFromPay<PaymentsActivity>("Pay by card")
        await(hasText("How much would you like to pay?"))
        tap(hasText("Current balance"))
        tap(hasText("Continue"))
        await(hasText("Confirm payment"))
        await(hasText("£350.25"))
    }
}
