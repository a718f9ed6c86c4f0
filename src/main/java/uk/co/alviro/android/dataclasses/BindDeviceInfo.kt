/*
 * Holds a description and key/value device pairs; clientId and clientSecret fall back to their
 * defaults when omitted.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceInfo(
	val description: String,
	val deviceInfo: List<BindDevicePair>,
	val clientId: String = "CLIENT_ID",
	val clientSecret: String = "CLIENT_SECRET"
)
