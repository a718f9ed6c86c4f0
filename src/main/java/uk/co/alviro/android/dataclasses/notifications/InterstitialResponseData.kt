/*
 * Payload wrapper holding one interstitial, which may be null.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialResponseData(
        val interstitial : InterstitialData?
)
