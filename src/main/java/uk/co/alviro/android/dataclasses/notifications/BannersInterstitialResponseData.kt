/*
 * Payload with a banner list and an interstitial, both nullable, so either may be missing.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersInterstitialResponseData(
    val banners: List<BannerData>?,
    val interstitial: InterstitialData?
)
