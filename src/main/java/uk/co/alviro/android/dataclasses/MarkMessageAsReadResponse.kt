/*
 * Holds the one boolean read from the markMsgAsRead key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkMessageAsReadResponse(
    val markMsgAsRead : Boolean
)
