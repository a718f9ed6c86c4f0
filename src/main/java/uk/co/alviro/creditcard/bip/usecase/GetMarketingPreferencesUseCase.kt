package uk.co.alviro.creditcard.bip.usecase

import accounts.model.AccountUpdateRequest
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** The signed-in customer's marketing preferences, fetched for the customer number of the cached account. */
class GetMarketingPreferencesUseCase(private val accountRepository: UserAccountRepository) {
    suspend operator fun invoke(param: Unit): AccountUpdateRequest =
        accountRepository.fetchCardDetails(customerNumber(accountRepository))
}

internal suspend fun customerNumber(accountRepository: UserAccountRepository): String =
    accountRepository.loadStatements()?.customerNumber ?: throw IllegalStateException("No customer number cached")
