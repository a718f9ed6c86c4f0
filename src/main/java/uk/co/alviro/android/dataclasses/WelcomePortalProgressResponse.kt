/*
 * Pairs a status string with a WelcomeProgressData payload, exposed as data through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomePortalProgressResponse(
    val status: String,
    override val data: WelcomeProgressData

) : InitialResponse
