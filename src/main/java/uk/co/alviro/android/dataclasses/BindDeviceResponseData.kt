/*
 * Holds the payload of a bind-device response as parsed by Moshi; only boundToken may be null or
 * absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceResponseData(
        @Json(name = "uniqueId") val uniqueId: String,
        @Json(name = "expiryDate") val expiryDate: String,
        @Json(name = "boundToken") val boundToken: String?
)
