/*
 * Holds one email address string, serialised under the key emailAddress.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailRequest(
    val emailAddress: String
)
