/*
 * Wraps a required status string and list of BrandClosedError entries, plus an optional data
 * string that defaults to null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class BrandClosed(
    @Json(name = "status")
    public val status: kotlin.String,
    @Json(name = "errors")
    public val errors: kotlin.collections.List<BrandClosedError>,
    @Json(name = "data")
    public val data: kotlin.String? = null
)
