/*
 * Holds a status string and a BannersInterstitialResponseData, which serves as the data property
 * required by InitialResponse.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class BannersInterstitialResponse(
    val status: String,
    override val data: BannersInterstitialResponseData
) : InitialResponse
