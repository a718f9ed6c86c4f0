package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * A tombstone response.
 * @param status The status of the request.
 * @param errors A list of error objects providing more details
 * @param data The data object (optional, default to null)
 */
data class Tombstone (
    @Json(name = "status")
    val status: String,
    @Json(name = "errors")
    val errors: List<TombstoneError>,
    @Json(name = "data")
    val data: String? = null
)
