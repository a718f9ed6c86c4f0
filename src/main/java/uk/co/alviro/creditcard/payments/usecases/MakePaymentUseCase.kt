package uk.co.alviro.creditcard.payments.usecases

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

/** Starts a card payment; the response says whether 3-D Secure must authenticate it. */
class MakePaymentUseCase(private val repository: PaymentRepository) {
    suspend fun execute(data: PostPaymentRequestData): PaymentResponseData =
        repository.schedulePayment(data).data as PaymentResponseData
}
