/*
 * Fetches the account summary and converts it with toPasscodeChallenge; the Unit input is unused.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class GetPasscodeChallengeStepUpUseCase(
    private val authRepository: CardAccountRepository,
) {
    suspend fun execute(input: Unit) =
        authRepository.fetchAccountSummary().toPasscodeChallenge()
}
