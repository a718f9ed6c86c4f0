package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListData(
    val cards: List<ActiveCardData>
) {
    /**
     * True if any primary card is not pending activation. Frozen state is ignored, and an empty
     * list gives false.
     */
    fun containsActivatedPrimaryCard(): Boolean =
        cards.find { it.isPrimary && !it.isPendingActivation } != null
}
