/*
 * Carries an optional remaining attempt count, which is null when absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseData(
    val remainingAttempts: Int?
)
