/*
 * Holds two non-null strings that Moshi maps to and from the JSON keys first and second.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class PairStringString(

    @Json(name = "first")
    val first: kotlin.String,

    @Json(name = "second")
    val second: kotlin.String

)
