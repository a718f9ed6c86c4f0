/*
 * Envelope for the banner call: a status string and BannerResponseData, read through Moshi's
 * generated adapter.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class BannerResponse(
    val status: String,
    override val data: BannerResponseData
) : InitialResponse
