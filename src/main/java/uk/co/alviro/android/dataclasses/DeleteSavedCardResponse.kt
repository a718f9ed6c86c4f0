/*
 * Delete-card response with a status and a data value of any JSON type.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteSavedCardResponse(
  val status: String,
  override val data: Any
) : InitialResponse
