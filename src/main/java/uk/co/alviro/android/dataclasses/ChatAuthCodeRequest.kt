/*
 * The client id and client secret sent when asking for a chat authorisation code.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthCodeRequest(
    val clientID: String,
    val clientSecret: String
)
