/*
 * Reply with a status string and a Boolean data value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleWidgetProgressResponse(
  val status: String,
  override val data: Boolean
) : InitialResponse
