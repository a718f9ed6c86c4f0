package otpdetails

/**
 * What the one-time-code step needs from the steps before it: whether the code may be resent, the
 * sign-in session, the attempts made so far, the last digits of the phone it went to, and the
 * passcode digits typed with their positions and the key that names those positions.
 */
class OtpDetails(
    val canResend: Boolean,
    val attempts: Int,
    val sessionData: String?,
    val phoneLastDigits: String,
    val otpPositions: Array<Int>,
    val otpLabel: String,
    val otpDigits: String?,
)
