/*
 * Thin wrapper over PreferencesStore: one read of the onboarding-complete flag, plus two suspend
 * writes for the analytics and notifications settings.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class AppFlagUseCase(
    private val appRepository: PreferencesStore
) {
    fun isAppFlagEnabled(): Boolean {
        return appRepository.isOnboardingComplete()
    }

    suspend fun setAppFlag(enabled: Boolean) {
        appRepository.setAnalyticsEnabled(enabled)
    }

    suspend fun setAppOption(enabled: Boolean) {
        appRepository.setNotificationsEnabled(enabled)
    }
}
