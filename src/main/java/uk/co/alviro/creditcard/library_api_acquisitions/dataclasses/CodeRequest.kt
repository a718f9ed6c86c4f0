/*
 * Holds a passcode and an optional user ID for Moshi JSON.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeRequest(
    val passcode: String,
    val userId: String?
)
