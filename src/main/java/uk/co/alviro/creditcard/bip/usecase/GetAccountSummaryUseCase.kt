package uk.co.alviro.creditcard.bip.usecase

import accounts.model.AccountSummary2
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** The account summary, the cached one unless [forceUpdate] asks the server again. */
class GetAccountSummaryUseCase(private val accountRepository: UserAccountRepository) {
    suspend operator fun invoke(forceUpdate: Boolean): AccountSummary2 = accountRepository.setMarketingOptIn(forceUpdate)
}
