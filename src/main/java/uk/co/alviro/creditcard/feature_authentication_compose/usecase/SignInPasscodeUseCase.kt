/*
 * Submits a passcode challenge answer together with call-sign request parameters, then fetches the
 * profile, and returns true only when both repository calls return true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import auth.AnswerPasscodeChallengeRequest
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager

class SignInPasscodeUseCase(
    private val authRepository: AuthRepository,
    private val callSignManager: CallSignManager
) {
    suspend fun execute(answerPasscodeChallengeRequest: AnswerPasscodeChallengeRequest): Boolean {
        val callSignParams = callSignManager.buildRequestParameters(false)
        val passcodeSubmitted = authRepository.submitCardRequestWithCallSign(answerPasscodeChallengeRequest, callSignParams)
        // This runs even if the submission returned false, because both results are taken before
        // being combined.
        val profileFetched = authRepository.fetchProfile()

        return passcodeSubmitted && profileFetched
    }
}
