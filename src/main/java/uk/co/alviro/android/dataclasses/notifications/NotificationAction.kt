/*
 * Declares one action link of an interstitial: its order, name and deep-link string.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationAction(
      val order : Int,
      val name : String,
      val deepLink : String
)
