/*
 * Suspend pass-through that returns the credit limit from CreditLimitRepository. The Unit input is
 * ignored.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditLimitRepository

class FetchEngagementUseCase(
    private val engagementRepository: CreditLimitRepository
) {
    suspend fun getEngagement(input: Unit) =
        engagementRepository.fetchCreditLimit()
}
