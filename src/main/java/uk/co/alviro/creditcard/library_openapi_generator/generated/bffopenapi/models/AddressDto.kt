/*
 * Models a postal address for Moshi JSON mapping; every field is a nullable string defaulting to
 * null, so any key may be absent, and timeAtAddress is carried as text rather than a number.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class AddressDto(
    @Json(name = "flatNumber") val flatNumber: String? = null,
    @Json(name = "houseName") val houseName: String? = null,
    @Json(name = "houseNumber") val houseNumber: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "district") val district: String? = null,
    @Json(name = "town") val town: String? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "county") val county: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "timeAtAddress") val timeAtAddress: String? = null
)
