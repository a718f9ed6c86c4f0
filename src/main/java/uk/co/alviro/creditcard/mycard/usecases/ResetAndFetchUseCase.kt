/*
 * Wipes the local database with clearAll before asking the repository to activate the card, and
 * returns whatever activateCard returns.
 */
package uk.co.alviro.creditcard.mycard.usecases

import app.graphql.CardInput
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.mycard.repository.MyCardRepository

class ResetAndFetchUseCase(private val database: AppDatabase, private val repository: MyCardRepository) {
    suspend fun resetAndFetch(cardInput: CardInput) = run {
        // The database is cleared first, so nothing stored locally is left over when the
        // activation call runs.
        database.clearAll()
        repository.activateCard(cardInput)
    }
}
