/*
 * Outcomes of code entry: idle, or success with a biometrics-prompt flag.
 */
package otp

sealed class EnterOtpAction {
    object IdleAction: EnterOtpAction()
    data class Success(val showBiometricsPrompt: Boolean) : EnterOtpAction()
}
