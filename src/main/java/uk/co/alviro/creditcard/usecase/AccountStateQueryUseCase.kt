package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** The account-state query the use-case module provides over the account repository; no screen calls it yet. */
class AccountStateQueryUseCase(private val accountRepository: UserAccountRepository)
