/*
 * Pairs a status string with a single Boolean as its InitialResponse data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomePortalStatusResponse(

    val status: String,
    override val data: Boolean


) : InitialResponse
