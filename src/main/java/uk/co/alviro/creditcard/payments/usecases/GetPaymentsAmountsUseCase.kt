package uk.co.alviro.creditcard.payments.usecases

import accounts.model.PaymentsDataModel
import uk.co.alviro.creditcard.core.repo.PaymentRepository

/** The amounts that the card can be paid off with (balances, minimum, requested). */
class GetPaymentsAmountsUseCase(private val repository: PaymentRepository) {
    suspend fun execute(input: Unit): PaymentsDataModel = repository.fetchPaymentHistory()
}
