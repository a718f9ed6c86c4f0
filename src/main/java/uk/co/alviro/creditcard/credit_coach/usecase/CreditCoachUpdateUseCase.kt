/*
 * Sends a boolean Credit Coach update to the repository and returns its result; it may throw
 * GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class CreditCoachUpdateUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun updateCreditCoach(update: Boolean) = creditCoachRepository.updateCreditCoach(update)
}
