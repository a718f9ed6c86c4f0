/*
 * Interstitial notification content; actionLinks defaults to an empty list, and every other
 * constructor argument must be given.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialData(
    val interstitialId: String,
    val heading: String,
    val subHeading: String,
    val content: String,
    val actionLinks: List<NotificationAction> = emptyList(),
    val isDismissible: Boolean
)
