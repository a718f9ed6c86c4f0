/*
 * Carries an OTP state plus auth, journey and remaining-passcode strings for a response.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpResponse(
    val state: OtpState,
    val authId: String,
    val journeyId: String,
    val remainingPasscodes: String,
)
