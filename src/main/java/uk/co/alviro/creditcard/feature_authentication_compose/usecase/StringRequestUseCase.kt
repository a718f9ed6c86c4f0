package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository

class StringRequestUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * The return type is Any, so callers must cast the detail themselves.
     */
    suspend fun execute(transactionId: String): Any {
        return authRepository.fetchTransactionDetail(transactionId)
    }
}
