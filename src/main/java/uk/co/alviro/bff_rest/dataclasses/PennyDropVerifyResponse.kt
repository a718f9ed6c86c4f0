package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Response after the client submits a penny-drop authentication code.
 */
@JsonClass(generateAdapter = true)
data class PennyDropVerifyResponse(
    val state: PennyDropVerifyState,
)
