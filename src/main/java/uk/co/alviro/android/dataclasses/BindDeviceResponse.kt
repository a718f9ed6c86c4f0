/*
 * Pairs a status string with BindDeviceResponseData, exposed as data for InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceResponse(
	val status: String,
	override val data: BindDeviceResponseData
) : InitialResponse
