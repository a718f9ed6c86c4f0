package uk.co.alviro.creditcard.mycard.usecases

import uk.co.alviro.creditcard.mycard.repository.MyCardRepository

class FetchCardsUseCase(private val repository: MyCardRepository) {

    /**
     * The Unit argument is never read; every call goes straight to getCards.
     */
    suspend fun fetchCards(value: Unit) = repository.getCards()
}
