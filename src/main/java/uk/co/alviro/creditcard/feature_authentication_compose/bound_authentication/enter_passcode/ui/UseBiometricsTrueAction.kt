/*
 * Suspending action that takes a coroutine scope and passes true to the use-biometrics callback,
 * without suspending.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

import kotlinx.coroutines.CoroutineScope

internal class UseBiometricsTrueAction(
    private val onUseBiometricsClicked: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onUseBiometricsClicked(true)
    }
}
