/*
 * Authenticates through the repository with call-sign request parameters, then fetches rewards,
 * and reports success only when both calls return true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager

class SignInBiometricUseCase(
    private val authRepository: AuthRepository,
    private val callSignManager: CallSignManager
) {
    suspend fun execute(params: Unit): Boolean {
        val callSignParams = callSignManager.buildRequestParameters(false)
        val authenticated = authRepository.authenticateWithCallSign(callSignParams)
        // This runs even when authentication returned false, because both results are taken before
        // they are combined.
        val rewards = authRepository.fetchRewards()

        return authenticated && rewards
    }
}
