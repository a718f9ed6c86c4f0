/*
 * Wrapper for the retailer list, read from the JSON result array.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RetailersResponse(
    @Json(name = "result")
    val result: List<RetailerResponseResult>
)
