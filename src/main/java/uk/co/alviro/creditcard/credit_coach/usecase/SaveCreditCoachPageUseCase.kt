/*
 * Hands a CreditCoachPage to the repository to be saved and returns the repository's result, which
 * may throw GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class SaveCreditCoachPageUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun saveCreditCoachPage(creditCoachPage: CreditCoachPage) = creditCoachRepository.saveCreditCoachPage(creditCoachPage)
}
