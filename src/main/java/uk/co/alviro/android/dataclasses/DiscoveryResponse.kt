/*
 * The envelope of a discovery answer, parsed by Moshi, with DiscoveryData as its payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryResponse(
    val status: String,
    override val data: DiscoveryData
) : InitialResponse
