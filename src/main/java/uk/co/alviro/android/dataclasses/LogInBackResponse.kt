/*
 * Pairs a status string with a LogInBackData payload exposed through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogInBackResponse(
    val status: String,
    override val data: LogInBackData
): InitialResponse
