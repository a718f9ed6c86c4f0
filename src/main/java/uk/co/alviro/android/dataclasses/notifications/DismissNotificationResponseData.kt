/*
 * Payload of a dismiss reply, saying whether the notification was dismissed.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DismissNotificationResponseData(val dismissed: Boolean)
