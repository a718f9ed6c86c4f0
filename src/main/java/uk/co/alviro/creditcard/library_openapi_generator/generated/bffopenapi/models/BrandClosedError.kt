/*
 * Pairs an error type with its message, both required non-null strings.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class BrandClosedError(
    @Json(name = "type")
    public val type: kotlin.String,
    @Json(name = "message")
    public val message: kotlin.String
)
