/*
 * The envelope of a resend answer; its payload type is SendOTPData.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendOTPResponse(
    val status: String,
    override val data: SendOTPData
) : InitialResponse
