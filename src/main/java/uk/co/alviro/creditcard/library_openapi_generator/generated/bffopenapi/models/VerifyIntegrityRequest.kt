package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Request to verify device integrity.
 * @param token The integrity token.
 * @param nonce The nonce string.
 * @param packageName The package name of the application making the request.
 */
data class VerifyIntegrityRequest (
    @Json(name = "token")
    val token: String,
    @Json(name = "nonce")
    val nonce: String,
    @Json(name = "packageName")
    val packageName: String
)
