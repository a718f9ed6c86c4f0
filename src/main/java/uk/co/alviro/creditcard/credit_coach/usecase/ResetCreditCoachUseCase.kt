/*
 * Resets Credit Coach state through the repository and ignores its Unit argument.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class ResetCreditCoachUseCase(private val repository: CreditCoachRepository) {
    suspend fun resetCreditCoach(update: Unit) = repository.resetCreditCoach()
}
