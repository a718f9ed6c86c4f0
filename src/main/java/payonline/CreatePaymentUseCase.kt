package payonline

import accounts.model.CreatePaymentPayload

/** Starts a faster payment of the given amount; hands back the URL of the bank's page that completes it. */
class CreatePaymentUseCase(private val repository: FasterPaymentRepository) {
    suspend fun execute(payload: CreatePaymentPayload): String = repository.createPayment(payload)
}
