/*
 * Boarding response data that Moshi converts to and from JSON, with state held as a plain string.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves didHaveLoginTokens false when the JSON omits it; callers may set it
 * afterwards.
 */
@JsonClass(generateAdapter = true)
data class BoardingResponseData(
        val state: String,
        val subState: String?,
        val aer: Float?,
        var didHaveLoginTokens: Boolean = false
)
