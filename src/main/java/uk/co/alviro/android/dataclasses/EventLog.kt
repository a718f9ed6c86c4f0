/*
 * A logged operation with its date string and message; localOnly defaults to false when omitted.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLog(
    val logDate: String,
    val operation: String,
    val message: String,
    val localOnly: Boolean = false
)
