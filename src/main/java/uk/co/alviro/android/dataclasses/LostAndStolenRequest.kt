/*
 * Request body for a lost-and-stolen card report: the card id, a PIN-compromised flag and a
 * numeric reason.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostAndStolenRequest(
    val selectedCardId: String,
    val isPinCompromised: Boolean,
    val reasonForReplacingCard: Int
    )
