/*
 * Top-level response pairing a status string with its interstitial payload as InitialResponse
 * data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class InterstitialResponse(
      val status : String,
      override val data : InterstitialResponseData
): InitialResponse
