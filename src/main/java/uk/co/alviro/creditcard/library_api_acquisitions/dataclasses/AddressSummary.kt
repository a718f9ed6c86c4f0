/*
 * Moshi-read address entry: an id paired with its address text.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSummary(
    val id: String,
    val address: String
)
