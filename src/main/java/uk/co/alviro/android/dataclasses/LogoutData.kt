/*
 * Holds a success flag plus optional token type and error strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutData(
    val success: Boolean,
    val tokenType: String?,
    val error: String?,
)
