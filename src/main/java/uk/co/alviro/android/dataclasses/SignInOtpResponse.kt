/*
 * Pairs a status string with the OTP sign-in body, which serves as InitialResponse's data
 * property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInOtpResponse(
    val status: String,
    override val data: OtpResponseBody
): InitialResponse
