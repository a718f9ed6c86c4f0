/*
 * Loads Credit Coach data through the repository, with force passed through unchanged; it may
 * throw GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class CreditCoachLoadUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun loadCreditCoach(force: Boolean) = creditCoachRepository.loadCreditCoach(force)
}
