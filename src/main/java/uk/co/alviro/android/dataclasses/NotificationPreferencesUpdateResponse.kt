/*
 * Response payload whose single item string may be absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesUpdateResponse(
    val item: String?
)
