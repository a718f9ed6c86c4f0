package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request object for application submission. */
@JsonClass(generateAdapter = true)
data class ApplicationRequest(
    /** The verification ID retrieved from ThreatMetrix. */
    @Json(name = "verificationId") val threatMetrixVerificationID: String,
    /** The flag sent as "ucli" with the application. */
    val ucli: Boolean
)
