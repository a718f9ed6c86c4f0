/*
 * Activates a card by sending a settings update built from just its id, and treats a null
 * repository result as false.
 */
package uk.co.alviro.creditcard.mycard.usecases

import app.graphql.CardSettingsInput
import uk.co.alviro.creditcard.mycard.repository.MyCardRepository

class ActivateCardsUseCase(private val cardsRepository: MyCardRepository) {
    suspend fun activateCards(cardId: String): Boolean =
        cardsRepository.updateSettings(CardSettingsInput(cardId)) ?: false

}
