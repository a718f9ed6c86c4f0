package uk.co.alviro.creditcard.bip.usecase

import accounts.model.AccountUpdateRequest
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** Saves the signed-in customer's marketing preferences under the customer number of the cached account. */
class SetMarketingPreferencesUseCase(private val accountRepository: UserAccountRepository) {
    suspend operator fun invoke(preferences: AccountUpdateRequest) =
        accountRepository.updateCardDetails(customerNumber(accountRepository), preferences)
}
