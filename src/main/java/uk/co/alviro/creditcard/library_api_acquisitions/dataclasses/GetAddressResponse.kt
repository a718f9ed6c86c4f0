/*
 * Holds a required state, nine nullable fields and a country that defaults to GBR when the
 * constructor omits it.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressResponse(
    val state: GetAddressResponseState,
    val subState: String?,
    val county: String?,
    val district: String?,
    val flatNumber: String?,
    val houseName: String?,
    val houseNumber: String?,
    val postcode: String?,
    val street: String?,
    val town: String?,
    val country: String = "GBR",
)
