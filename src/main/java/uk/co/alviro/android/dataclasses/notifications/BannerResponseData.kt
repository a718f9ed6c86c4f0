/*
 * Payload of BannerResponse: the list of banners, each a BannerData.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponseData(
    val banners: List<BannerData>
)
