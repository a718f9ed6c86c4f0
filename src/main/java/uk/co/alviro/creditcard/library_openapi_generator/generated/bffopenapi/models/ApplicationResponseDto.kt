/*
 * Describes a response with a required id and an optional customer reference and modified date,
 * the date kept as plain text.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class ApplicationResponseDto(
    @Json(name = "id")
    public val id: kotlin.String,
    @Json(name = "customerRef")
    public val customerRef: kotlin.String? = null,
    @Json(name = "modifiedDate")
    public val modifiedDate: kotlin.String? = null
)
