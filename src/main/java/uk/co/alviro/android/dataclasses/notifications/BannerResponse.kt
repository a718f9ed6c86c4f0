package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponse(
    val status: String,
    val data: BannerResponseData
)
