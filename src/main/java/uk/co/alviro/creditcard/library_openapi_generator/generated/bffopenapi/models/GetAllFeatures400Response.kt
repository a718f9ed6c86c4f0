/*
 * Models an error body with a status, a message and a list of BrandClosedError entries, all
 * non-null; only data may be null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class GetAllFeatures400Response (

    @Json(name = "status")
    val status: kotlin.String,

    @Json(name = "errors")
    val errors: kotlin.collections.List<BrandClosedError>,

    @Json(name = "message")
    val message: kotlin.String,

    @Json(name = "data")
    val data: kotlin.String? = null

)
