/*
 * Request body pairing a customer number with marketing preference events.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesUpdateRequest(
    val customerNumber: String,
    val events: List<MarketingPreferenceRequestEvent>
)
