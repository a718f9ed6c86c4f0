/*
 * Address returned by the addresses endpoint; only country is required, and every other part may
 * be null or absent in the JSON.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressResponse(
    val flatNumber: String?,
    val houseName: String?,
    val houseNumber: String?,
    val street: String?,
    val district: String?,
    val town: String?,
    val county: String?,
    val postcode: String?,
    val country: String
)
