/*
 * Holds a required status string and data payload; Moshi generates its adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayOnlineAmountResponse(
  val status: String,
  override val data: GetPayOnlineAmountData
) : InitialResponse
