package otp

sealed class EnterOtpError {
    object GenericError2: EnterOtpError()
    object ExpiredOtpError: EnterOtpError()
    object LockedOutError: EnterOtpError()
    object NetworkError: EnterOtpError()
    object TimeoutError: EnterOtpError()
    object ServerError: EnterOtpError()
    /**
     * This is the only error that carries data, the count of remaining attempts.
     */
    data class InvalidRequest(val remainingAttempts: Int): EnterOtpError()
    object UnknownError: EnterOtpError()

    // The errors that the code screen shows in its own dialogs rather than as warnings.
    object AccountLocked: EnterOtpError()
    object DismissOnly: EnterOtpError()
    object ContactSupport: EnterOtpError()
}
