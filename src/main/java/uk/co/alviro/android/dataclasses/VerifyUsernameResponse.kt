/*
 * The envelope of a username check, parsed by Moshi, with VerifyUsernameResponseData as its
 * payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponse(
    val status: String,
    override val data: VerifyUsernameResponseData
) : InitialResponse
