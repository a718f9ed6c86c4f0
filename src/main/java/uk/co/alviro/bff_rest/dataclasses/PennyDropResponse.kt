package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Response returned to the client after a penny-drop initiation, carrying the session
 * [state], the `authId`, the `journeyId` and the number of remaining passcodes as text.
 */
@JsonClass(generateAdapter = true)
data class PennyDropResponse(
    val state: PennyDropState,
    val authId: String,
    val journeyId: String,
    val remainingPasscodes: String,
)
