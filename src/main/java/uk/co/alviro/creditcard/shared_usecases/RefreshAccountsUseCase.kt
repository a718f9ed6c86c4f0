/*
 * Forwards refreshFeatures to the repository's setDirectDebitEnabled and returns whatever that
 * suspend call returns.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class RefreshAccountsUseCase(
    private val accountRepository: UserAccountRepository
) {
    suspend fun refreshAccounts(refreshFeatures: Boolean) =
        accountRepository.setDirectDebitEnabled(refreshFeatures)
}
