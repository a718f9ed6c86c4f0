/*
 * Holds a list of offers and a list of engagement strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Engagements(
    val offers: List<Offer>,
    val engagements: List<String>
)
