/*
 * Device-binding check response whose data is a true or false result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBindingValidateResponse(
  val status: String,
  override val data: Boolean
) : InitialResponse
