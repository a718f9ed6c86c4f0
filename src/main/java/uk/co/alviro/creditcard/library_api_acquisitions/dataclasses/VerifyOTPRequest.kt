/*
 * OTP verification request body pairing the entered code with device details; both are required.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VerifyOTPRequest(
    val code: String,
    val device: AcquisitionDeviceRequest
)
