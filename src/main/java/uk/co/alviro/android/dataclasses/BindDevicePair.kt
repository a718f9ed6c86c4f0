/*
 * One key–value string pair, read and written by Moshi's generated adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDevicePair(
    val key: String,
    val value: String
)
