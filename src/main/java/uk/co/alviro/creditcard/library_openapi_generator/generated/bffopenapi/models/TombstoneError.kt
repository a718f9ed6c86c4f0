package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * An object containing detailed error information.
 * @param type The type of the error.
 * @param message A message describing the error.
 */
data class TombstoneError (
    @Json(name = "type")
    val type: String,
    @Json(name = "message")
    val message: String
)
