/*
 * Wraps a status string and an optional nested token payload; either may be absent.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RefreshTokenResponse(

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "data")
    val data: RefreshTokenResponseData? = null
)
