/*
 * Route strings for the pay-online screens; the different-amount route adds currentBalance and
 * minimalAmount as query parameters.
 */
package uk.co.alviro.creditcard.feature_pay_online.navigation

import app.payment.option.SelectedPaymentOption

sealed class PayOnlineRoute(val route: String) {
    data object SelectAmount : PayOnlineRoute("pay_online_select_amount")
    data object PayDifferentAmount : PayOnlineRoute("pay_online_different_amount") {
        fun buildPath(option: SelectedPaymentOption): String =
            "$route?currentBalance=${option.currentBalance}&minimalAmount=${option.minimalAmount}"

        /**
         * Braced names are placeholders that match the query keys buildPath fills with real
         * values.
         */
        fun templatePath(): String =
            "$route?currentBalance={currentBalance}&minimalAmount={minimalAmount}"
    }

    data object PaymentDetailsConfirmation : PayOnlineRoute("pay_online_payment_details_confirmation")
}
