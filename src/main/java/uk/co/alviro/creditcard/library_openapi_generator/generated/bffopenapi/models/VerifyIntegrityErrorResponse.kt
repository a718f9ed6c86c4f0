package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Error response for failed integrity verification.
 * @param error Details of the integrity verification failure.
 */
data class VerifyIntegrityErrorResponse (
    @Json(name = "error")
    val error: String? = null
)
