package accounts.model

import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum

/** A payment's status as the payment-status call reports it. */
data class PaymentDetails(
    val paymentId: String,
    val status: PaymentStatusEnum,
    val paymentReference: String,
    val paymentDate: String,
    val amount: Double,
)
