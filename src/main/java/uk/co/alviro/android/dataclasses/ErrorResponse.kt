/*
 * Error payload with a required status string and a required list of GenericError entries.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val status: String,
    val errors: List<GenericError>
)
