/*
 * Asks for an OTP to be sent again, naming only its type.
 */
package uk.co.alviro.android.dataclasses

data class ResendOTPRequestData(
    val otpType: String
)
