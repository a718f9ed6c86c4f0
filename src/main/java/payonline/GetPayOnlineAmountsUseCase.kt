package payonline

import accounts.model.FasterPayment

/** The amounts the customer may pay online (statement, boosted, requested, balance) and the next due date. */
class GetPayOnlineAmountsUseCase(private val repository: FasterPaymentRepository) {
    suspend fun execute(params: Unit): FasterPayment = repository.getPayOnlineAmounts()

    suspend operator fun invoke(params: Unit): FasterPayment = execute(params)
}
