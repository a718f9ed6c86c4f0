/*
 * Groups four optional reference strings, each nullable and defaulting to null, so an instance can
 * be built with any subset of them set.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class IdentifiersDto (

    @Json(name = "externalRef")
    val externalRef: kotlin.String? = null,

    @Json(name = "marketingRef")
    val marketingRef: kotlin.String? = null,

    @Json(name = "customerRef")
    val customerRef: kotlin.String? = null,

    @Json(name = "verificationId")
    val verificationId: kotlin.String? = null

)
