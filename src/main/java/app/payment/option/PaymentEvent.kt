/*
 * Closed set of user actions a payment-option screen can emit; two carry the affected
 * PaymentOption, four carry no data.
 */
package app.payment.option

sealed class PaymentEvent {
    data class OnPaymentOptionSelected(val option: PaymentOption) : PaymentEvent()
    data class OnLearnMoreClicked(val option: PaymentOption) : PaymentEvent()
    data object OnPayDifferentAmountClicked : PaymentEvent()
    data object OnTryAgainClicked : PaymentEvent()
    data object OnCancelErrorClicked : PaymentEvent()
    data object OnCtaClicked : PaymentEvent()
}
