/*
 * Token payload that maps snake_case JSON keys to camelCase properties; a missing key gives null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RefreshTokenResponseData(

    @Json(name = "access_token")
    val accessToken: String? = null,

    @Json(name = "expires_in")
    val expiresIn: Int? = null,

    @Json(name = "refresh_token")
    val refreshToken: String? = null
)
