/*
 * Unlocks the session in the preferences store without clearing it, then switches the biometrics
 * feature toggle on.
 */
package uk.co.alviro.creditcard.shared_usecases

import permission.FeatureToggles
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class ResetAppAndEnableTogglesUseCase(
    private val appRepository: PreferencesStore,
    private val featureToggles: FeatureToggles
) {
    fun resetAppAndEnableToggles(input: Unit) {
        appRepository.unlockSession()
        featureToggles.setBiometrics(true)
    }
}
