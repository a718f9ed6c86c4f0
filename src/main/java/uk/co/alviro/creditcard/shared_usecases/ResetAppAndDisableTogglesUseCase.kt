/*
 * Synchronously locks the session, then clears it in the preferences store. After both store
 * calls, it switches the biometrics feature toggle off.
 */
package uk.co.alviro.creditcard.shared_usecases

import permission.FeatureToggles
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class ResetAppAndDisableTogglesUseCase(
    private val appRepository: PreferencesStore,
    private val featureToggles: FeatureToggles
) {
    fun resetAppAndDisableToggles(input: Unit) {
        appRepository.lockSession()
        appRepository.clearSession()
        featureToggles.setBiometrics(false)
    }
}
