/*
 * Passes an on/off flag straight through to the preferences store's biometrics setting.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class AppFlagUseCase(private val appRepository: PreferencesStore) {
    fun setAppFlag(enabled: Boolean) = appRepository.setBiometricsEnabled(enabled)
}
