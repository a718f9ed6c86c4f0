/*
 * Builds the header map for a web first-step auth request from a token that the card account
 * repository returns and the caller's device id.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class GetWebFirstStepAuthHeadersUseCase(
    private val authRepository: CardAccountRepository
) {
    /**
     * Each call builds a fresh mutable map, so a caller may add headers without affecting other
     * calls.
     */
    suspend fun getWebFirstStepAuthHeaders(deviceId: String): MutableMap<String, String> {
        val authToken = authRepository.setRewardsOptIn(true)
        return mutableMapOf(
            "X-Mobile" to "",
            "Authorization" to authToken,
            "X-MOBILE-DEVICE-ID" to deviceId
        )
    }
}
