/*
 * Suspend pass-through to the repository's user profile refresh. The Unit input is not used.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class LoadAccountListUseCase(
    private val accountRepository: UserAccountRepository
) {
    suspend fun loadAccountList(input: Unit) = accountRepository.refreshUserProfile()

}
