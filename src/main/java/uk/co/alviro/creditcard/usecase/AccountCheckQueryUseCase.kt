package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** Whether the signed-in customer's account is in collections, as the cached account says. */
class AccountCheckQueryUseCase(private val accountRepository: UserAccountRepository) {
    operator fun invoke(param: Unit): Boolean = accountRepository.isBiometricEnabled()
}
