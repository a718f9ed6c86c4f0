package uk.co.alviro.creditcard.bip.usecase

import accounts.model.CapConfig
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** The account's spending cap, as the account summary gives it: a type other than "none" with an amount is a cap in force. */
class GetSpendCapUseCase(private val accountRepository: UserAccountRepository) {
    suspend operator fun invoke(forceUpdate: Boolean): CapConfig {
        val summary = accountRepository.setMarketingOptIn(forceUpdate)
        val amount = summary.response.spendCapAmount
        val type = summary.spendCapType
        return CapConfig(enabled = !type.equals("none", ignoreCase = true) && amount > 0f, level = amount, typeOfCap = type)
    }
}
