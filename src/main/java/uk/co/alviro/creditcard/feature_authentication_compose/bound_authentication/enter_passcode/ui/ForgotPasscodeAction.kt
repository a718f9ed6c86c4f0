/*
 * Wraps a forgot-passcode callback as a plain no-argument action that forwards each call.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

internal class ForgotPasscodeAction(private val onForgotPasscodeClicked: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onForgotPasscodeClicked()
    }
}
