/*
 * Holds the saved-card list, which is nullable rather than defaulting to empty.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedCardsResponseData(
    val cards: List<SavedCard>?
)
