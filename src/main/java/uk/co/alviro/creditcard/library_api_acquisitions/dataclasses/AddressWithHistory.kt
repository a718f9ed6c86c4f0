/*
 * Holds an address with its months of occupancy. Each address part may be null, occupancyMonths is
 * required, and country defaults to GBR when left out.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressWithHistory(
        val county: String?,
        val district: String?,
        val flatNumber: String?,
        val houseName: String?,
        val houseNumber: String?,
        val postcode: String?,
        val street: String?,
        val town: String?,
        val occupancyMonths: Int,
        val country: String = "GBR"
)
