package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Success response for integrity verification.
 * @param status Status of the integrity verification.
 */
data class VerifyIntegritySuccessResponse (
    @Json(name = "status")
    val status: String? = null
)
