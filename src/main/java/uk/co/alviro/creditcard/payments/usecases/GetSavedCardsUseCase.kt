package uk.co.alviro.creditcard.payments.usecases

import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.android.dataclasses.SavedCardsResponse
import uk.co.alviro.creditcard.core.repo.PaymentRepository

/** The customer's saved cards; null when the server sends no list. */
class GetSavedCardsUseCase(private val repository: PaymentRepository) {
    suspend fun execute(input: Unit): List<SavedCard>? =
        (repository.fetchSavedCards().data as SavedCardsResponse).data.success.cards
}
