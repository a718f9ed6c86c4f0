/*
 * Request body naming one address by its id, via Moshi's generated adapter.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressRequestData(
    val id: String
)
