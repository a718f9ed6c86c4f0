package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * showWelcomeScreen has no default, so the JSON must carry it as true or false.
 */
@JsonClass(generateAdapter = true)
data class UpdateWelcomeScreenRequest(
    val showWelcomeScreen: Boolean
)
