/*
 * Builds a new mutable map of three web request headers. The Authorization value is fetched from
 * the repository, and the device id is passed through unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class GetWebAuthHeadersUseCase(
    private val authRepository: CardAccountRepository,
) {
    suspend fun execute(deviceId: String): MutableMap<String, String> {
        return mutableMapOf(
            "X-Mobile" to "",
            "Authorization" to authRepository.setRewardsOptIn(false),
            "X-MOBILE-DEVICE-ID" to deviceId,
        )
    }
}
