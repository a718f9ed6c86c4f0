package uk.co.alviro.creditcard.payments.usecases

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PutPaymentSessionRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

/** Completes a payment whose 3-D Secure challenge has finished, under its checkout session. */
class PutPaymentSessionUseCase(private val repository: PaymentRepository) {
    suspend fun execute(request: PutPaymentSessionRequestData): PaymentResponseData =
        repository.postPayment(
            request.session.sessionId,
            request.session.idempotencyKey,
            request.payment,
            request.analyticsBundle
        )
}
