/*
 * An immutable value mapped to and from JSON, holding a Boolean and two Strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PD36Data(
    val on: Boolean,
    val date: String,
    val cureDate: String
)
