/*
 * Decides whether the biometric prompt may be offered, from device fingerprint readiness and a
 * retry count held in PreferencesStore.
 */
package uk.co.alviro.creditcard.shared_usecases

import android.content.Context
import support.FingerprintCipherManager
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class BiometricPromptAvailabilityUseCase(
    private val appRepository: PreferencesStore,
    private val context: Context,
    private val biometricComponent: FingerprintCipherManager
) {
    fun isBiometricPromptAvailable(input: Unit): Boolean {
        val maxRetries = 3
        // The stored retry count is read only when the fingerprint is ready. Count 2 allows the
        // prompt; count 3 or more refuses it.
        return biometricComponent.isFingerprintReady(context) &&
                appRepository.getRetryCount() < maxRetries
    }
}
