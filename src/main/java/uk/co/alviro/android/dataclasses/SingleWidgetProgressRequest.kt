/*
 * Pairs a widget kind with whether it has been completed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleWidgetProgressRequest(
  val type: SingleWidget,
  val completed: Boolean
)
