/*
 * Body of a token refresh request; all five strings are non-null and have no defaults, so every
 * one must be supplied.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RefreshTokenRequest(

    @Json(name = "clientId")
    val clientId: String,

    @Json(name = "clientSecret")
    val clientSecret: String,

    @Json(name = "refreshToken")
    val refreshToken: String,

    @Json(name = "deviceId")
    val deviceId: String,

    @Json(name = "deviceInfo")
    val deviceInfo: String
)
