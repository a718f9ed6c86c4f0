/*
 * An API error body: a status string and its list of Errors.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    val status: String,
    val errors: List<Errors>
)
