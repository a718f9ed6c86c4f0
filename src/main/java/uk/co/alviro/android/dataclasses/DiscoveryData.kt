/*
 * Groups the service, menu and web view redirect configurations that Moshi reads as one JSON
 * object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscoveryData(
    val serviceConfiguration: DiscoveryServiceConfiguration,
    val menuConfiguration: DiscoveryMenuConfiguration,
    val webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration
)
