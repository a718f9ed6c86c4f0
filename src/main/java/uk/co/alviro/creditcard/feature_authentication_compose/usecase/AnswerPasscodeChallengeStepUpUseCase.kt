/*
 * Forwards a passcode challenge answer unchanged to the card account repository's
 * submitCardRequest and returns that call's result.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import auth.AnswerPasscodeChallengeRequest
import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class AnswerPasscodeChallengeStepUpUseCase(
    private val authRepository: CardAccountRepository,
) {
    suspend fun execute(request: AnswerPasscodeChallengeRequest) =
        authRepository.submitCardRequest(request)
}
