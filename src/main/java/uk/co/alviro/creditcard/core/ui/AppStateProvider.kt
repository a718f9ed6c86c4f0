/*
 * Defines the three payment states, nested inside a companion object.
 */
package uk.co.alviro.creditcard.core.ui

class AppStateProvider {
    companion object {
        enum class PaymentState {
            PAYMENT_NONE, PAYMENT_ONGOING, PAYMENT_USER_CONFIRMED_AUTHORIZED
        }
    }
}
