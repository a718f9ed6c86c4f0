package uk.co.alviro.creditcard.bip.usecase

import accounts.model.CapConfig
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** Saves the account's spending cap: its amount and type ("none" once disabled). */
class SetSpendCapUseCase(private val accountRepository: UserAccountRepository) {
    suspend operator fun invoke(cap: CapConfig) = accountRepository.submitAccountRequest(cap)

    /** The adjust screen's name for [invoke]. */
    suspend fun execute(cap: CapConfig) = invoke(cap)
}
