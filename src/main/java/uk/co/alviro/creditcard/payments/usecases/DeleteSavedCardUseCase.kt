package uk.co.alviro.creditcard.payments.usecases

import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

/** Deletes the saved card with the given token. */
class DeleteSavedCardUseCase(private val repository: PaymentRepository) {
    suspend fun execute(token: String) {
        repository.deleteSavedCard(DeleteSavedCardRequestData(token))
    }
}
