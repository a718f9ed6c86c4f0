/*
 * Holds four non-null strings, user, provider, function and response, each under the JSON key of
 * its own name.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class LocalResponseData (

    @Json(name = "user")
    val user: kotlin.String,

    @Json(name = "provider")
    val provider: kotlin.String,

    @Json(name = "function")
    val function: kotlin.String,

    @Json(name = "response")
    val response: kotlin.String

)
