package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Stores configuration data for a discovery service
 *
 * @param baseUrl The base Url of the service
 * @param endpoints The [DiscoveryEndpoints] of the service
 */
@JsonClass(generateAdapter = true)
class DiscoveryServiceConfiguration(
    val baseUrl: String,
    val endpoints: DiscoveryEndpoints
)
