/*
 * Loads Credit Coach details for one id by delegating to the repository, which may throw
 * GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class CreditCoachDetailsUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun loadCreditCoachDetails(id: String) =
        creditCoachRepository.loadCreditCoachDetails(id)
}
