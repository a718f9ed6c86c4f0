/*
 * Request body holding a single required string id, serialized by Moshi.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DismissNotificationRequest(val id: String)
