/*
 * Describes an error body whose every field is optional and defaults to null: type, title, detail
 * and instance strings, a numeric status, and errors, a map from each key string to a list of
 * message strings, so one key can carry several messages.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

public data class CustomersErrorResponse(
    @Json(name = "errors")
    public val errors: kotlin.collections.Map<kotlin.String, kotlin.collections.List<kotlin.String>>? = null,
    @Json(name = "type")
    public val type: kotlin.String? = null,
    @Json(name = "title")
    public val title: kotlin.String? = null,
    @Json(name = "status")
    public val status: kotlin.Int? = null,
    @Json(name = "detail")
    public val detail: kotlin.String? = null,
    @Json(name = "instance")
    public val instance: kotlin.String? = null
)
