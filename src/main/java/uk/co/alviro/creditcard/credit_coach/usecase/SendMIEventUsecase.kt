/*
 * Forwards an event type string to the repository's sendEvent without checking it.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class SendMIEventUsecase(private val repository: CreditCoachRepository) {
    suspend fun execute(eventType: String) {
        repository.sendEvent(eventType)
    }
}
