/*
 * No-argument action that passes false to the given use-biometrics callback on each call.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

internal class UseBiometricsFalseAction(
    private val onUseBiometricsClicked: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUseBiometricsClicked(false)
    }
}
