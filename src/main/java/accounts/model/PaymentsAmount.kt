/*
 * Pairs a payment amount with the PaymentsType it represents and is compared by value.
 */
package accounts.model

import uk.co.alviro.creditcard.core.model.data.PaymentsType

data class PaymentsAmount (val amount: Double, val type : PaymentsType)
