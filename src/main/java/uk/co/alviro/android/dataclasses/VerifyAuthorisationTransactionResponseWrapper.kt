/*
 * Pairs a status string with a String data that overrides InitialResponse's member; @Json fixes
 * both JSON keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAuthorisationTransactionResponseWrapper(
    @Json(name = "status") val status: String,
    @Json(name = "data") override val data: String
): InitialResponse {

}
