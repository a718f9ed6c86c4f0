/*
 * Exposes the account repository's statement load as a suspend call, callable by name or through
 * invoke.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class ClearAccountsUseCase(
    private val accountRepository: UserAccountRepository
) {
    suspend fun clearAccounts(input: Unit) =
        accountRepository.loadStatements()

    suspend operator fun invoke(input: Unit) = clearAccounts(input)
}
