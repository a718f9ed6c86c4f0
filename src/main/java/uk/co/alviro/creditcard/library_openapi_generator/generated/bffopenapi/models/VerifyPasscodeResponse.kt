package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

/**
 * Response after verifying the user's passcode.
 * @param status Status of the passcode verification.
 * @param data Passcode details.
 */
data class VerifyPasscodeResponse (
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val data: VerifyPasscodeResponseData? = null
)
