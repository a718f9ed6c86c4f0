/*
 * Holds two flags, an attempt count and an optional message decoded from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogInBackData(
    val accountLocked: Boolean,
    val success: Boolean,
    val remainingAttempts: Int,
    val message: String?
)
