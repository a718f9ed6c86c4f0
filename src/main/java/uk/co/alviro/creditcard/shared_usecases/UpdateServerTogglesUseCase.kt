/*
 * Sets up remote feature flags. Logged-out users get the default flag initialisation; logged-in
 * users get server flags, applied from MobileFeatures fetched through the balance repository.
 */
package uk.co.alviro.creditcard.shared_usecases

import accounts.model.MobileFeatures
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.repo.BalanceRepository

class UpdateServerTogglesUseCase(
    private val featureRepository: BalanceRepository,
    private val remoteConfig: RemoteConfig
) {
    suspend fun updateServerToggles(isLoggedIn: Boolean) {
        // When logged out, no repository fetch is made.
        if (!isLoggedIn) {
            remoteConfig.initFlags()
        } else {
            val mobileFeatures: MobileFeatures = featureRepository.fetchAccountBalance()
            remoteConfig.applyServerFlags(mobileFeatures)
        }
    }
}
