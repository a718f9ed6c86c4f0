package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import passcode.AnswerPasscodeChallengeRequest
import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class AnswerPasscodeChallengeStepUpUseCase(
    private val authRepository: CardAccountRepository,
) {
    /**
     * Only the success flag of the repository response is returned. The rest is dropped.
     */
    suspend fun execute(request: AnswerPasscodeChallengeRequest) =
        authRepository.submitCardRequest(request).success
}
