/*
 * Calls the repository's clearUserData and returns its result. The refreshFeatures argument is not
 * passed on.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class LoadAccountsUseCase(
    private val accountRepository: UserAccountRepository
) {
    suspend fun loadAccounts(refreshFeatures: Boolean) =
        accountRepository.clearUserData()

}
