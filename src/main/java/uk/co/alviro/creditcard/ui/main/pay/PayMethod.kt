/*
 * Closed set of pay routes; UrlPayment carries a link, a label resource and a fallback
 * destination.
 */
package uk.co.alviro.creditcard.ui.main.pay

sealed class PayMethod {
    data object NativePayments : PayMethod()
    data object ElvaRa : PayMethod()
    class UrlPayment(val url: String, val labelRes: Int, val nativeDestination: Destination = Destination.PAY_BY_CARD) : PayMethod()
    data object PayOnline : PayMethod()
}
