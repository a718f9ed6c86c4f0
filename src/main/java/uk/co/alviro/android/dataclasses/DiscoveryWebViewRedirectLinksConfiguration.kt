package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * WebView related configurations for a discovery service
 *
 * @param baseUrl The base url of the service
 * @param hyperLinkItems A list of [DiscoveryHyperLinkItem] for the service
 */
@JsonClass(generateAdapter = true)
data class DiscoveryWebViewRedirectLinksConfiguration(
    val baseUrl: String,
    val hyperLinkItems: List<DiscoveryHyperLinkItem>
)
