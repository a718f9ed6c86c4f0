/*
 * Produces the account details model by calling the repository's paperless-statements setter with
 * the given flag and returning its result unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import accounts.model.AccountDetails as UserDetails
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class GetAccountFullDetailsUseCase(
    private val accountRepository: UserAccountRepository
) {
    suspend fun getAccountFullDetails(refreshFeatures: Boolean): UserDetails {
        return accountRepository.setStatementsPaperless(refreshFeatures)
    }
}
