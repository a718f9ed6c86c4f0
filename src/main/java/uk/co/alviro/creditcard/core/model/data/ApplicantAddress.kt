/*
 * Holds an applicant's address as eight nullable text fields plus a country code that defaults to
 * "GBR", with a Moshi-generated JSON adapter.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantAddress(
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
