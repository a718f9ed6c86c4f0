/*
 * Suspend pass-through that calls logout on CardAccountRepository. The Unit input is ignored.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class RefreshAuthTokenUseCase(
    private val authRepository: CardAccountRepository
) {
    suspend fun refreshAuthToken(input: Unit) = authRepository.logout()
}
