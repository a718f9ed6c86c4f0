/*
 * A base URL and the hyperlink items that the discovery menu shows.
 */
package uk.co.alviro.android.dataclasses

data class DiscoveryMenuConfiguration(
    val baseUrl: String,
    val hyperLinkItems: List<DiscoveryHyperLinkItem>
)
