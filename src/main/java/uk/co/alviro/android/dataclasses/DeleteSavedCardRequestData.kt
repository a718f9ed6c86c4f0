/*
 * Request body holding the saved card token to delete, serialised via Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteSavedCardRequestData(
  val token: String
)
