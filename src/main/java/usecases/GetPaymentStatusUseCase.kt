package usecases

import accounts.model.PaymentDetails
import payonline.FasterPaymentRepository

/** The status of the faster payment last started. */
class GetPaymentStatusUseCase(private val repository: FasterPaymentRepository) {
    suspend fun execute(params: Unit): PaymentDetails = repository.getPaymentStatus()
}
