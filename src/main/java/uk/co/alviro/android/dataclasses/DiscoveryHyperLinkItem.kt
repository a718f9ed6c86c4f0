/*
 * Four required strings for one hyperlink entry, read and written by
 * DiscoveryHyperLinkItemJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class DiscoveryHyperLinkItem(
  val key: String,
  val displayName: String,
  val link: String,
  val appComponent: String
)
