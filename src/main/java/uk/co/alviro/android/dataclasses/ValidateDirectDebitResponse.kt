/*
 * Status text plus a Boolean data that overrides InitialResponse's member.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDirectDebitResponse(
        val status: String,
        override val data: Boolean
) : InitialResponse {
}
