/*
 * Pairs a status string with an untyped data payload, exposed through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeCardDefaultResponse(val status: String, override val data: Any) : InitialResponse
