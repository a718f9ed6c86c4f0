/*
 * Three payment states, of which only DDInPayCycle carries a Money amount.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

sealed class PaymentState2 {
    object Idle : PaymentState2()
    data class DDInPayCycle(val amount: Money) : PaymentState2()
    object Pending : PaymentState2()
}
