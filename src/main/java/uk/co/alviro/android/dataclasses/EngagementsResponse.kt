/*
 * Implements InitialResponse with an Engagements payload as data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngagementsResponse(
    val status: String,
    override val data: Engagements
) : InitialResponse
