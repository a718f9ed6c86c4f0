package viewstate

/** A one-off event of the bound passcode screen. */
sealed class ViewStateUpdate {
    /** Signed in: offer biometric sign-in next time when [show] is true, else carry on. */
    data class BiometricPrompt(val show: Boolean) : ViewStateUpdate()
}
