/*
 * Sealed set of passcode outcomes carried in the UI state's action field.
 */
package app.passcode

sealed class PasscodeAction {
    data object Success : PasscodeAction()
}
