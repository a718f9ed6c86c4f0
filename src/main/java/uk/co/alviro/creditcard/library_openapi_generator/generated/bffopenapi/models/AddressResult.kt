/*
 * Holds one address match: a required id and its address as a single string.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class AddressResult(
    @Json(name = "id") val id: String,
    @Json(name = "address") val address: String
)
