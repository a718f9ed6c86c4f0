/*
 * Single boolean result, isSuccessful, that Moshi reads and writes through a generated adapter.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateDeviceData(
    val isSuccessful: Boolean,
)
