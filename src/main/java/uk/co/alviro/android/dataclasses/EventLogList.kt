/*
 * Wraps a list of EventLog entries in a single JSON object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLogList(
    val list: List<EventLog>,
)
