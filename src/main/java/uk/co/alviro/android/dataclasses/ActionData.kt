/*
 * Holds an action's text, action and type, each optional in JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionData(
  val text: String?,
  val action: String?,
  val type: String?
)
