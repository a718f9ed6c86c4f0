/*
 * Groups passcode digits, their index key, session data and OTP.
 */
package auth.otp

data class PasscodeOtpInput(
    val passcodeDigits: List<IndexedChar>,
    val passcodeIndexesKey: String,
    val sessionData: String,
    val otp: String
)
