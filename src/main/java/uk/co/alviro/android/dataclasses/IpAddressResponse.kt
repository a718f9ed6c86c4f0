/*
 * Holds the single ip string read from a JSON response object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpAddressResponse(
    val ip: String
)
