/*
 * Fetches one Credit Coach record by id through the repository, which may throw GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class FetchCreditCoachByIdUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun fetchCreditCoachById(id: String) =
        creditCoachRepository.fetchCreditCoachById(id)
}
