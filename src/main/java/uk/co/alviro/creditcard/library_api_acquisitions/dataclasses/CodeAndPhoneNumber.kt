/*
 * Pairs a passcode with a mobile number for Moshi JSON conversion.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeAndPhoneNumber(
    val passcode: String,
    val mobileNumber: String
)
