/*
 * Holds a status string and ChatAuthCodeData, exposed as InitialResponse data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthCodeResponse(
 val status: String,
 override val data: ChatAuthCodeData)
 : InitialResponse
