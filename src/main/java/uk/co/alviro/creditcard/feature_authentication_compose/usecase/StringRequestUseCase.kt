/*
 * Passes a username straight to the repository's transaction-detail fetch and returns its result
 * unchanged.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository

class StringRequestUseCase(
    private val authRepository: AuthRepository
) {
    suspend fun execute(username: String) = authRepository.fetchTransactionDetail(username)
}
