/*
 * Refresh body built by AcquisitionConnectionClient, which puts the device model in deviceInfo.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenRequest(
    val deviceId: String,
    val deviceInfo: String,
    val refreshToken: String
)
