/*
 * Reports whether an OTP can be resent, plus optional session data.
 */
package auth.otp

data class RequestOTPResponse(
        val canResend: Boolean,
        val sessionData: String?
)
