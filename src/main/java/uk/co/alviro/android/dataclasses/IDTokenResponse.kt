/*
 * Holds four token response values named exactly as their JSON keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IDTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val id_token: String
)
